/*
 * Shows a form for applying to the project given by baseId. onCreate binds the views, takes baseId
 * from the intent, then starts two independent asynchronous loads. The member load caches the
 * token and fills the avatar and name, while the project load fills four read-only text views. The
 * apply button checks that phone and slogan are non-empty, then posts the token, avatar URL,
 * phone, slogan, member name and baseId, and closes the screen on a success status. All three
 * requests share one base URL, and each builds its own Retrofit instance.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MemberInfo;
import com.lanvirio.app.com.robot.wlb.entity.ProjectInfoEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.OrganizeService;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApplyProjectActivity extends BaseActivity {

    private static final String TAG = ApplyProjectActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;

    @Bind(R.id.tv_name)
    TextView mName;

    @Bind(R.id.tv_activity_title)
    TextView mActivityTitle;
    @Bind(R.id.tv_organizer)
    TextView mOraganizer;
    @Bind(R.id.tv_belong_city)
    TextView mBelongCity;

    @Bind(R.id.iv_icon)
    CircleImageView mIcon;
    @Bind(R.id.et_member_name)
    EditText mMemberName;
    @Bind(R.id.et_contact_tel)
    EditText mContactTel;
    @Bind(R.id.et_slogan)
    EditText mSlogan;

    @Bind(R.id.btn_apply)
    Button mApply;

    /**
     * Read from the login cache inside loadMemberInfo, before that request is sent.
     */
    private String token;
    private String baseId;

    /**
     * These two fields are written by the member response; contactTel and slogan are written on
     * each apply click.
     */
    private String iconUrl;
    private String memberName;
    private String contactTel;
    private String slogan;

    /**
     * baseId travels as an intent extra under the key "baseId" and selects the project to load and
     * to apply to.
     */
    public static void start(Context context, String baseId) {
        Intent intent=new Intent(context, ApplyProjectActivity.class);
        intent.putExtra("baseId", baseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_project);
        ButterKnife.bind(this);

        Intent intent=getIntent();
        // With no intent, baseId stays null and is passed as null to both project requests.
        if (null!=intent) {
            baseId = intent.getStringExtra("baseId");
        }

        // Both loads are asynchronous. iconUrl and memberName are only set once the member response
        // arrives.
        loadMemberInfo();
        // Runs after baseId has been read from the intent, since the request uses it at once.
        loadProjectInfo();
        Log.i(TAG, "onCreate: "+contactTel);

        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at click time so the latest edits are sent. Whitespace-only text
                // passes the check, since TextUtils.isEmpty tests only for null or zero length.
                contactTel = mContactTel.getText().toString();
                slogan = mSlogan.getText().toString();
                // Phone is checked before slogan, so with both empty only the phone message shows.
                if (TextUtils.isEmpty(contactTel)) {
                    Toast.makeText(ApplyProjectActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(slogan)) {
                    Toast.makeText(ApplyProjectActivity.this, "我的心语不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    applyProject();
                }
            }
        });

        super.onCreate(savedInstanceState);
    }

    public void loadMemberInfo() {

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app.service-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //登陆保存的token
        token = Config
                .getCacheToken(this);
        OrganizeService service=retrofit.create(OrganizeService.class);

        // applyProject later sends this same token, so this method must run first.
        Call<ResponseBean> call = service.getMemberInfo(token);

        call.enqueue(new Callback<ResponseBean>() {//异步请求
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide refuses a screen the user has left.
                if (isFinishing()) {
                    return;
                }
                ResponseBean bean =response.body();
                if(null!=bean) {
                    String data = bean.getMsg();
                    // A status of "failure" opens the login screen with an empty argument and
                    // leaves the form unfilled.
                    if (bean.getStatus().equals("failure")) {
                        LoginActivity.start(ApplyProjectActivity.this, "");
                    } else {
                        Log.i("Msg", "onResponse: "+bean.getMsg());
                        Gson gson = new Gson();
                        // msg holds the member record as a JSON string, parsed here into
                        // MemberInfo.
                        MemberInfo mDatas = gson.fromJson(data, MemberInfo.class);

                        // The default user icon shows while the avatar loads.
                        Glide.with(ApplyProjectActivity.this)
                                .load(mDatas.getMemberIconUrl())
                                .placeholder(R.drawable.ico_user_default)
                                .into(mIcon);

                        mMemberName.setText(mDatas.getName());

                        // Kept so applyProject can send them; until this runs, both are null.
                        iconUrl    =   mDatas.getMemberIconUrl().toString();
                        memberName =   mDatas.getName().toString();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    public void loadProjectInfo() {
        Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl("https://app.service-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService service = retrofit.create(OrganizeService.class);

        // Needs no token; only baseId selects the project.
        Call<ResponseBean> call = service.getProjectInfoById(baseId);
        call.enqueue(new Callback<ResponseBean>() {//异步请求
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A null body, as for a non-2xx response, leaves the four text views unchanged.
                ResponseBean bean = response.body();
                if (null != bean) {
                    String data = (bean).getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());

                    Gson gson = new Gson();
                    ProjectInfoEntity mDatas = gson.fromJson(data, ProjectInfoEntity.class);
                    mName.setText(mDatas.getName());
                    mActivityTitle.setText(mDatas.getActivityTitle());

                    mOraganizer.setText(mDatas.getOrganizer());
                    mBelongCity.setText(mDatas.getBelongCity());
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d(TAG, "failed:" + t.toString());

            }
        });
    }

    public void applyProject() {
        Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl("https://app.service-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService service = retrofit.create(OrganizeService.class);

        // The service method takes its arguments in this order: token, icon URL, phone, slogan,
        // member name, baseId.
        Call<ResponseBean> call = service.applyProject(
                token,
                iconUrl,
                contactTel,
                slogan,
                memberName,
                baseId);
        call.enqueue(new Callback<ResponseBean>() {//异步请求
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // an error response has no body
                if (bean == null) {
                    showToastLong("发起项目失败");
                    return;
                }
                String data = (bean).getMsg();
                Log.i(TAG, "onResponse: " + data);
                // Only the exact status "success" closes the form; any other status keeps it open
                // for another try.
                if(bean.getStatus().equals("success")) {
                    showToastLong("发起项目成功");
                    finish();
                }else{
                    showToastLong("发起项目失败");
                }
                Log.d(TAG, "response:" + bean.getMsg());
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A network failure shows the same failure toast as a rejected request.
                Log.d(TAG, "failed:" + t.toString());
                        showToastLong("发起项目失败");
            }
        });
    }

    @Override
    public void initData() {

    }
    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Title with a left back drawable; tapping the left text finishes the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("发布", "   ", R.drawable.btn_back_sel, 5);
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

    /**
     * Long-duration toast used for every outcome of applyProject.
     */
    private void showToastLong(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }

}
