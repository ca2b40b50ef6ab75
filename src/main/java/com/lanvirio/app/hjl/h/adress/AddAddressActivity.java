/*
 * Lets the user enter a new delivery address and sends it to the server. The region comes from
 * SelectProvinceActivity. On return, onResume joins the first three entries of App.getAddLists()
 * into the label and clears that list. The province, city and area ids are read from Config's
 * cache only when Submit is pressed. The submit handler copies the form into fields and checks
 * that name, phone, postcode and detail are non-empty; only then does it call addAddress, which
 * posts those fields with the stored token and closes the screen once the server answers.
 */
package com.lanvirio.app.hjl.h.adress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lanvirio.app.com.robot.wlb.activity.App;
import com.lanvirio.app.com.robot.wlb.activity.BaseActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_postcode)
    EditText mEtPostcode;
    @Bind(R.id.tv_select_address)
    TextView mTvSelectAddress;
    @Bind(R.id.show_select_address)
    TextView mShowSelectAddress;
    @Bind(R.id.ll_select_address)
    LinearLayout mLlSelectAddress;
    @Bind(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @Bind(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @Bind(R.id.cbx_is_defail)
    CheckBox mCbxIsDefail;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * These fields hold a snapshot of the form and the cached region ids, written by the submit
     * handler right before addAddress sends them.
     */
    private String name;
    private String phone;
    private String postcode;
    private String detailAddress;
    private String isDefault;
    private String area;
    private String city;
    private String areaId;
    private String cityId;
    private String provinceId;
    /**
     * Holds the text shown for the chosen region. It keeps its last value through any onResume in
     * which App.getAddLists() is empty, and is null until the first non-empty one.
     */
    private String selectAddres;
    private String province;
    private String token;
    private static final String TAG=AddAddressActivity.class.getSimpleName();
    public static void start(Context context) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_delivery_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * 添加收货地址
     */
    private void addAddress() {

        //请求接口
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).build();
         // The token is read again on every submit and defaults to an empty string when none has
         // been saved.
         token= (String) SPUtils.get(this,"token","");
        AddressService addressService = retrofit.create(AddressService.class);
        Call<ResponseBean> call=addressService.addAddress(phone,isDefault,areaId,detailAddress,cityId,postcode,name,token,provinceId);

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean baseResponseBean = response.body();
                // Only a non-null body whose status equals "success" counts as added. A null body,
                // as on an HTTP error, or any other status shows the failure toast instead, and
                // both branches finish the activity.
                if (baseResponseBean != null && "success".equals(baseResponseBean.getStatus())) {
                    showToastLong("新增地址成功");
                    finish();

                } else {
                    showToastLong("新增地址失败");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A network or conversion failure is only logged; the screen stays open with the
                // form intact, so Submit can be pressed again.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void setListener() {
        mLlSelectAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_select_address:
                // Opens the region picker. Its choice reaches this screen through
                // App.getAddLists() and the Config cache rather than an activity result, and is
                // picked up in onResume.
                SelectProvinceActivity.start(this);
                break;
        }

    }

    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("添加收货地址", "", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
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
       // The body does not use i and always reads indices 0, 1 and 2, so any non-empty list must
       // hold at least three entries or get throws IndexOutOfBoundsException. For the list [A, B,
       // C] the label becomes "A B C".
       for (int i=0;i<App.getAddLists().size();i++){
           selectAddres = App.getAddLists().get(0)+" "+App.getAddLists().get(1)+" "+App.getAddLists().get(2);
       }
        Log.i(TAG, "显示的地址 "+selectAddres);
        Log.i(TAG, "onResume: "+new Gson().toJson(App.getAddLists()));
        mShowSelectAddress.setText(selectAddres);
        // Because the shared list is cleared here, a later onResume, such as after coming back
        // from another screen, leaves the label on the previous selectAddres instead of
        // recomputing it.
        App.getAddLists().clear();
        Log.i(TAG, "detailAdd "+detailAddress);

        // A new click listener is set on every onResume and replaces the one before, so only one
        // submit handler is ever active.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = mEtName.getText().toString();
                phone = mEtPhone.getText().toString();
                postcode = mEtPostcode.getText().toString();
                detailAddress = mEtDetailAddress.getText().toString();
                Log.i(TAG, "detailAdd "+detailAddress);
                // Region ids are taken from Config's cache at submit time, not from the label
                // text.
                provinceId=Config.getCacheProvinceId(AddAddressActivity.this);
                cityId=Config.getCacheCityId(AddAddressActivity.this);
                areaId=Config.getCacheAreaId(AddAddressActivity.this);
                Log.i(TAG, "onClick: "+provinceId);
                Log.i(TAG, "onClick: "+cityId);
                Log.i(TAG, "onClick: "+areaId);
                mCbxIsDefail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            isDefault=String.valueOf(1);
                        }else {
                            isDefault=String.valueOf(0);
                        }

                    }
                });
                // isDefault is set here from the checkbox's current state, so it is "1" or "0"
                // whatever the listener above does; that listener only affects toggles made before
                // the next submit.
                isDefault = String.valueOf(mCbxIsDefail.isChecked() ? 1 : 0);
                Log.i(TAG, "onClick: "+mCbxIsDefail);
                // The checks run in this order and stop at the first empty field, each with its
                // own toast. The region ids are sent as read from the cache, without a check.
                if (TextUtils.isEmpty(name)){
                    showToastLong("收货人姓名不能为空");
                }
                else if (TextUtils.isEmpty(phone)){
                    showToastLong("手机号不能为空");
                }
                else if (TextUtils.isEmpty(postcode)){
                    showToastLong("邮编不能为空");
                }
                else if (TextUtils.isEmpty(detailAddress)){
                    showToastLong("详细地址不能为空");
                }else{
                    addAddress();
                }

            }
        });
    }

    private void showToastLong(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
}
