/*
 * Screen for adding a delivery address. It collects name, phone, postcode and street detail from
 * text fields, takes the province, city and area ids cached in Config, and posts them with the
 * cached token through AddressService. The region label comes from the shared list
 * App.getAddLists(), which onResume reads into the label and then empties. Tapping the region row
 * opens SelectProvinceActivity, and coming back from it runs that read again. The submit listener
 * is installed in onResume, and a reply with status "success" closes the screen while any other
 * outcome shows the failure toast.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 新增收货地址
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.et_name)
    EditText mName;
    @Bind(R.id.et_phone)
    EditText mPhone;
    @Bind(R.id.et_postcode)
    EditText mPostCode;
    @Bind(R.id.et_detail_address)
    EditText mDetailAddress;
    @Bind(R.id.cbx_is_defail)
    CheckBox mIsDefail;
    @Bind(R.id.ll_select_address)
    LinearLayout mSelectAddress;
    @Bind(R.id.show_select_address)
    TextView mShowSelectAddress;
    @Bind(R.id.btn_submit)
    Button submit;
    private static final String TAG = AddAddressActivity.class.getSimpleName();
    /**
     * This field is static, so the last composed region text outlives this activity instance and
     * stays on show when a resume finds the shared list empty.
     */
    private static String selectAddres;
    /**
     * The region ids are read from Config when submit is tapped, not handed over by the selection
     * screen.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Holds "1" or "0" as a string, set from the checkbox each time submit is tapped.
     */
    private String isDefault;
    private String province;
    private String city;
    private String area;
    private String token;
    private String name;
    private String phone;
    private String postcode;
    private String detailAddress;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the views bound before super.onCreate, so anything the base
        // class does during onCreate already sees non-null view fields.
        setContentView(R.layout.activity_add_delivery_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {

    }

    private void addAddress() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The token is read from Config on every submit, so a token cached after this screen
        // opened is still the one sent.
        token = Config.getCacheToken(AddAddressActivity.this);
        AddressService service = retrofit.create(AddressService.class);
        // The argument order must match the AddressService.addAddress signature; all values are
        // strings captured by the submit listener just before this call.
        Call<ResponseBean> call = service.addAddress(phone, isDefault, areaId, detailAddress, cityId, postcode, name, token, provinceId);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // body() is null for a non-success HTTP status; that case shows the same failure
                // toast as a reply whose status is not "success".
                ResponseBean bean = response.body();
                if (bean != null && "success".equals(bean.getStatus())) {
                    showToastLong("新增地址成功");
                    finish();
                }else {
                    showToastLong("新增地址失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network errors are logged and shown to the user as the failure toast.
                Log.d("Test", "failed:" + t.toString());
                showToastLong("新增地址失败");
            }
        });
    }

    @Override
    public void setListener() {
        // Only the region row uses this activity as its click listener; the submit button gets its
        // own listener in onResume.
        mSelectAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_address:
                // Opens the region picker; when the user comes back, onResume refreshes the label
                // from App.getAddLists().
                SelectProvinceActivity.start(this);
                break;
            default:
                break;

        }
    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("添加收货地址", "", R.drawable.btn_back_sel, 5);
        // The left text area of the title bar acts as the back button and simply finishes the
        // screen.
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }

        });
    }


    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //筛选地址
        for (int i = 0; i < App.getAddLists().size(); i++) {
            // Builds the label from entries 0, 1 and 2 of the shared list, separated by spaces, so
            // entries "A", "B", "C" give "A B C". The loop only decides whether this runs: on an
            // empty list the body is skipped and the static selectAddres keeps its earlier text.
            selectAddres = App.getAddLists().get(0) + " " + App.getAddLists().get(1) + " " + App.getAddLists().get(2);
        }
        Log.i(TAG, "显示的地址 " + selectAddres);

        //测试
        Log.i(TAG, "onResume: " + new Gson().toJson(App.getAddLists()));
        //赋值
        mShowSelectAddress.setText(selectAddres);

        //防止选择地址多出
        //因为不断坐OnResume时 地址列表的集合会加进最新取到的数据然后出现了集合越来越大的问题  赋空即可
        App.getAddLists().clear();
        Log.i(TAG, "detailAdd " + detailAddress);
        //提交信息
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field values are read at tap time, so edits made after the screen resumed are
                // included.
                name = mName.getText().toString();
                phone = mPhone.getText().toString();
                postcode = mPostCode.getText().toString();
                detailAddress = mDetailAddress.getText().toString();

                Log.i(TAG, "detailAdd " + detailAddress);
                //已经保存到本地化了  直接取出来用

                provinceId = Config.getCacheProvinceId(AddAddressActivity.this);
                cityId = Config.getCacheCityId(AddAddressActivity.this);
                areaId = Config.getCacheAreaId(AddAddressActivity.this);

                //打印测试
                Log.i(TAG, "onClick: " + provinceId);
                Log.i(TAG, "onClick: " + cityId);
                Log.i(TAG, "onClick: " + areaId);

                //是否为经常使用地址
                mIsDefail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            isDefault = String.valueOf(1);
                        } else {
                            isDefault = String.valueOf(0);

                        }

                    }
                });
                // isDefault is taken straight from the checkbox at this moment: "1" when checked,
                // "0" otherwise.
                isDefault = String.valueOf(mIsDefail.isChecked() ? 1 : 0);

                Log.i(TAG, "onClick: " + mIsDefail);

                //判断是否为空
                if (name.length() == 0) {
                    // The checks run in form order and stop at the first empty field, so each tap
                    // shows at most one toast. Text made only of spaces has a nonzero length and
                    // passes.
                    showToastLong("收货人姓名不能为空");
                } else if (phone.length() == 0) {
                    showToastLong("手机号不能为空");

                } else if (postcode.length() == 0) {
                    showToastLong("邮编不能为空");

                } else if (detailAddress.length() == 0) {
                    showToastLong("详细地址不能为空");

                } else {
                    // Reached only when all four text fields are non-empty; the cached region ids
                    // and token are not checked here.
                    addAddress();
                }
            }
        });

    }
    /**
     * Every message on this screen goes through this long toast.
     */
    private void showToastLong(String string) {
        Toast.makeText(AddAddressActivity.this, string, Toast.LENGTH_LONG).show();
    }
}
