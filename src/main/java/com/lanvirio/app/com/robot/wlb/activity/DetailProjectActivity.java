/*
 * Shows the detail screen of one project, identified by the baseId passed through start, and lets
 * the user share it, support it or start their own. onCreate reads the extras, binds the views and
 * queues two Retrofit requests whose answers may arrive in either order. The reward-list answer
 * fills three reward rows. The raise-detail answer fills the header, stores the activity id,
 * protocol text and share data, and then chains the createOrder form post. That post stores
 * unionTradeNo and status, which the agree button in the support popup reads later to choose
 * between payment and a toast. A three-tab pager below the header holds the story, detail and
 * charity fragments.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.AODetailViewPagerAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.BigLoadingDialog;
import com.lanvirio.app.com.robot.wlb.entity.RaiseDetailEntity;
import com.lanvirio.app.com.robot.wlb.entity.RewardEntity;
import com.lanvirio.app.com.robot.wlb.fragment.BaseFragment;
import com.lanvirio.app.com.robot.wlb.fragment.DetailProdjectPublicCategoryFragment;
import com.lanvirio.app.com.robot.wlb.fragment.DetailProjectDetailCategoryFragment;
import com.lanvirio.app.com.robot.wlb.fragment.DetailProjectStoryCategoryFragment;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.OrganizeService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.activity.ChengRenDaJiZhiFuActivity;
import com.lanvirio.app.hjl.h.custom.CustomPopWindow;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
*项目详情
*/
public class DetailProjectActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DetailProjectActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.iv_project_icon)
    ImageView mProjectIcon;
    @Bind(R.id.iv_icon_url)
    ImageView mIcon;
    @Bind(R.id.tv_member_name)
    TextView mMemberName;
    @Bind(R.id.tv_apply_time)
    TextView mApplyTime;
    @Bind(R.id.tv_slogan)
    TextView mSlogan;
    @Bind(R.id.tv_support_reward)
    TextView mSupportReward;
    @Bind(R.id.tv_issueno)
    TextView mIssueno;
    @Bind(R.id.pb_participate_percent)
    ProgressBar mpbParticipatePercent;
    @Bind(R.id.tv_participate_percent)
    TextView mParticipatePercent;
    @Bind(R.id.tv_total_part)
    TextView mTotalPart;
    @Bind(R.id.tv_surplus)
    TextView mSurplus;
    @Bind(R.id.tv_organize_reward)
    TextView mOrganizeReward;
    @Bind(R.id.tv_organize_reward_title)
    TextView mOrganizeRewardTitle;
    @Bind(R.id.tv_support_reward2)
    TextView mSupportReward2;
    @Bind(R.id.tv_support_title)
    TextView mSupportRewardTitle;
    @Bind(R.id.tv_community_reward)
    TextView mCommunityReward;
    @Bind(R.id.tv_community_title)
    TextView mCommunityTitle;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.tv_apply_project)
    TextView mApplyProject;
    @Bind(R.id.tv_support)
    LinearLayout mSupport;
    /**
     * mFragmentList and titles are paired by index: entry n of one is a page and entry n of the
     * other is its tab label.
     */
    private List<BaseFragment> mFragmentList;
    private AODetailViewPagerAdapter mAODetailAdapter;
    private List<String> titles;
    private DetailProjectStoryCategoryFragment mFragment1;
    private DetailProjectDetailCategoryFragment mFragment2;
    private DetailProdjectPublicCategoryFragment mFragment3;
    /**
     * IconUrl holds the intent's iconurl extra and is drawn into mIcon; the lowercase iconUrl
     * below comes from the raise-detail response and is used only as the share image.
     */
    private String IconUrl;
    /**
     * Stays null until the raise-detail response arrives; getData needs it, which is why that
     * response is what triggers getData.
     */
    private String activityId;
    private String baseId;
    private String memberId;
    private BigLoadingDialog mBigLoadingDialog;
    private String url = "https://app.example/";
    private Gson gson;
    /**
     * unionTradeNo and status are written by the createOrder response and read by the agree
     * button; both stay null until that response has been parsed.
     */
    private String unionTradeNo;
    private String raiseMoney;
    private String status;
    /**
     * Protocol text from the raise-detail response, shown in the support popup, which strips its
     * HTML tags in place.
     */
    private String activityProtocol;
    /**
     * Read from SPUtils in onCreate with an empty default and sent as access_token by getData; the
     * apply-project click overwrites it from Config's cache.
     */
    private String token;
    @Bind(R.id.ll_project_share)
    LinearLayout mLlProjectShare;
    @Bind(R.id.supportBtn)
    Button mSupportBtn;

    private String iconUrl;
    /**
     * Filled by the raise-detail response together with applyName.
     */
    private String shareUrl;
    private String applyName;

    /**
     * Extra keys must match the ones read in onCreate; "iconurl" is all lowercase. baseId feeds
     * every request on this screen; memberId is used only by the raise-detail request.
     */
    public static void start(Context context, String iconUrl, String baseId, String memberId,String raiseMoney) {
        Intent mIntent = new Intent(context, DetailProjectActivity.class);
        mIntent.putExtra("iconurl", iconUrl);
        mIntent.putExtra("baseId", baseId);
        mIntent.putExtra("memberId", memberId);
        // raiseMoney is not shown on this screen; it is only forwarded to the payment activity
        // when the user agrees.
        mIntent.putExtra("raiseMoney",raiseMoney);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must come before ButterKnife.bind, which looks the ids up in this layout.
        setContentView(R.layout.activity_ao_project_detail);
        Intent mIntent = getIntent();
        token = (String) SPUtils.get(this,"token","");
        if (mIntent != null) {
            IconUrl = mIntent.getStringExtra("iconurl");
            baseId = mIntent.getStringExtra("baseId");
            memberId = mIntent.getStringExtra("memberId");
            raiseMoney = mIntent.getStringExtra("raiseMoney");
            // activityId is still null here; it is assigned only when the raise-detail response
            // arrives.
            Log.i(TAG, "onCreate: " + activityId + " " + baseId);
        }
        ButterKnife.bind(this);
        // This works only after bind has assigned mSupportBtn; the other click listeners are
        // attached in setListener.
        mSupportBtn.setOnClickListener(this);
        // Both requests are asynchronous and depend on the baseId read above; their callbacks fill
        // views in whatever order the answers arrive.
        loadRewardListData();
        loadRaiseDetailData();
        getFragment();

        // super.onCreate runs last, after the extras are read, the views are bound and both
        // requests are queued.
        super.onCreate(savedInstanceState);

    }


    /*网络请求加载项目详情数据*/
    public void loadRaiseDetailData() {
        // Reads iconurl again; with the same intent this yields the value onCreate already stored.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            IconUrl = mIntent.getStringExtra("iconurl");
        }
        // Each call builds its own Retrofit with a Gson converter, which decodes only the outer
        // ResponseBean.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService mRaiseDetailService = mRetrofit.create(OrganizeService.class);
        Call<ResponseBean> mResultCall = mRaiseDetailService.getRaiseDetail(baseId, memberId);
        mResultCall.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide refuses a screen the user has left.
                if (isFinishing()) {
                    return;
                }
                ResponseBean mResultBean = response.body();
                if (mResultBean != null) {
                    String data = mResultBean.getMsg();
                    Log.i(TAG, "onResponse: " + data);
                    Gson mGson = new Gson();
                    // msg carries the entity as an embedded JSON string, so Gson decodes it a
                    // second time here.
                    RaiseDetailEntity Datas = mGson.fromJson(data, RaiseDetailEntity.class);
                    RaiseDetailEntity.OrganizeBean mDatas = Datas.getOrganize();
                    activityId = mDatas.getActivityId();
                    activityProtocol = mDatas.getActivityProtocol();
                    Log.i(TAG, "onResponse: " + activityId);
                    // Called only after activityId is assigned, because the createOrder form needs
                    // it; it runs once per raise-detail response.
                    getData();
                    shareUrl = Datas.getUrl();
                    applyName = mDatas.getApplyName();
                    iconUrl = mDatas.getIconUrl();
                    // mProjectIcon shows the project icon from this response, while mIcon below
                    // shows the URL passed through the intent, not one from this response.
                    Glide.with(DetailProjectActivity.this).load(mDatas.getProjectIconUrl()).placeholder(R.drawable.bitmap1).into(mProjectIcon);
                    Log.i(TAG, "onResponse: " + mDatas.getIconUrl());
                    Glide.with(DetailProjectActivity.this).load(IconUrl).placeholder(R.drawable.bitmap1).into(mIcon);
                    mMemberName.setText("发起者: " + mDatas.getMemberName());
                    mApplyTime.setText(mDatas.getApplyTime());
                    mSlogan.setText(mDatas.getSlogan());
                    // A null slogan is first set as empty text and then replaced by the
                    // placeholder 暂无.
                    if(mDatas.getSlogan() == null) {
                        mSlogan.setText("暂无");
                    }
                    mSupportReward.setText(mDatas.getSupportReward());
                    // Wraps the issue number; for example, 3 becomes 第3期.
                    mIssueno.setText("第" + mDatas.getIssueNo() + "期");
                    // The int cast drops any fraction, so a percent of 66.7 fills the bar to 66
                    // while the label reads 66.7%.
                    mpbParticipatePercent.setProgress((int) mDatas.getParticipatePercent());
                    mParticipatePercent.setText(String.valueOf(mDatas.getParticipatePercent()) + "%");
                    mTotalPart.setText(String.valueOf(mDatas.getTotalParticipant()));
                    mSurplus.setText(String.valueOf(mDatas.getSurplus()));

                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // On failure this only logs. The header keeps its layout defaults and activityId
                // stays null, so createOrder is never sent.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    public void loadRewardListData() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService service = mRetrofit.create(OrganizeService.class);
        // Uses baseId, so it must run after onCreate has read the extras.
        Call<ResponseBean> mRewardCall = service.getRewardListByBaseId(baseId);
        mRewardCall.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean mReadlistBean = response.body();
                if (mReadlistBean != null) {
                    String data = mReadlistBean.getMsg();
                    Gson mGson = new Gson();
                    List<RewardEntity> mRewerdDatas = mGson.fromJson(data, new TypeToken<List<RewardEntity>>() {
                    }.getType());
                    Log.i(TAG, "项目回报 " + data);
                    // The list must hold at least three entries, in the order organize, support
                    // and community reward; entries after the third are ignored.
                    mOrganizeReward.setText(mRewerdDatas.get(0).getTypeName());
                    mOrganizeRewardTitle.setText(mRewerdDatas.get(0).getTitle());
                    mSupportReward2.setText(mRewerdDatas.get(1).getTypeName());
                    mSupportRewardTitle.setText(mRewerdDatas.get(1).getTitle());
                    mCommunityReward.setText(mRewerdDatas.get(2).getTypeName());
                    mCommunityTitle.setText(mRewerdDatas.get(2).getTitle());
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // On failure this only logs, leaving the three reward rows with their layout text.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    public void getFragment() {
        mFragmentList = new ArrayList<>();
        // The story and detail tabs are created for this baseId; the third tab takes no argument.
        mFragment1 = DetailProjectStoryCategoryFragment.newInstance(baseId);
        mFragment2 = DetailProjectDetailCategoryFragment.newInstance(baseId);
        mFragment3 = DetailProdjectPublicCategoryFragment.newInstance();
        mFragmentList.add(mFragment1);
        mFragmentList.add(mFragment2);
        mFragmentList.add(mFragment3);
        titles = new ArrayList<>();
        titles.add("产品故事");
        titles.add("项目详情");
        titles.add("爱心公益");
        mAODetailAdapter = new AODetailViewPagerAdapter(this.getSupportFragmentManager(), mFragmentList, titles);
        mViewPager.setAdapter(mAODetailAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter set just above, one per
        // title.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    public void getData() {
        // All three values come from fields: activityId from the raise-detail response, token from
        // onCreate's SPUtils read and baseId from the intent.
        FormBody mFormBody = new FormBody.Builder()
                .add("activityId", activityId)
                .add("access_token", token)
                .add("baseId", baseId)
                .build();
        HttpUtil.sendFormPostRequest(url + "organizeorder/createOrder", mFormBody, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                gson = new Gson();
                // The body can be read only once, so it is kept in info for both the log and the
                // parse.
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                // Only a non-empty body sets unionTradeNo and status; an empty one leaves status
                // null, which the agree button reports as an order still being created.
                if (!info.equals("")) {
                    TBDBean mTBDBean = gson.fromJson(info, TBDBean.class);//msg就是id
                        unionTradeNo = mTBDBean.getMsg();
                    status = mTBDBean.getStatus();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });


                }
            }
        });
    }


    @Override
    public void initData() {
        mBigLoadingDialog = new BigLoadingDialog(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, R.style.LoadingDialogLight);
    }

    @Override
    public void initTitle() {
        // A tap on the left text finishes this activity.
        mTitleBar.initTitleWithLeftTxtDrawable("项目详情", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {

            @Override
            public void onClick() {
                DetailProjectActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // Both listeners route to onClick below, which switches on the view id.
        mApplyProject.setOnClickListener(this);
        mSupport.setOnClickListener(this);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5f dims it while the support popup shows,
     * and 1f restores it on dismiss.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        // Only the apply-project and support-button ids have cases; a click from any other view
        // passes through the switch and does nothing.
        switch (v.getId()) {
            case R.id.tv_apply_project:
                // The token cached by Config replaces the SPUtils value in the field. An empty
                // token sends the user to login with the label 我也发起; otherwise the server is asked
                // whether this user already started the project.
                token = Config.getCacheToken(this);
                Log.i(TAG, "onClick: "+token );
                if(TextUtils.isEmpty(Config.getCacheToken(this))) {
                    LoginActivity.start(this,"我也发起");
                }else if (!TextUtils.isEmpty(Config.getCacheToken(this))) {
                    Log.i(TAG, "baseId " + baseId);
                    checkMemberRaiseExist(Config.getCacheToken(this), baseId);
                }
                break;
            /*支持商品 点击支持按钮*/
            case R.id.supportBtn:
                View mView = LayoutInflater.from(this).inflate(R.layout.tanchuangxieyi, null);
                LinearLayout agreeLayout = mView.findViewById(R.id.agreeLayout);
                ImageView close = mView.findViewById(R.id.img);
                Button mAgreeBtn = mView.findViewById(R.id.agreeBtn);
                TextView mContent = mView.findViewById(R.id.content);
                // Matches anything from < to the next >, so <p>Terms</p> becomes Terms; the field
                // is overwritten, so later opens reuse the stripped text.
                String regMatchTag = "<[^>]*>";
                if (activityProtocol != null) {
                    activityProtocol = activityProtocol.replaceAll(regMatchTag,"");
                }
                // Before the raise-detail response arrives, activityProtocol is null and the popup
                // shows no text.
                mContent.setText(activityProtocol);
                // The dismiss listener restores full window alpha however the popup closes,
                // including through the close icon below.
                final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(DetailProjectActivity.this)
                        .setView(mView)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                setBackgroundAlpha(1f);
                            }
                        })
                        .create();
                // Dims the window first and then shows the popup centred in the window holding the
                // tapped button.
                setBackgroundAlpha(0.5f);
                customPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customPopWindow.dissmiss();
                    }
                });
                agreeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the exact string "success" opens payment. A null status
                        // (createOrder not answered yet, failed, or returned an empty body) asks
                        // the user to try again; any other value shows the already-supported toast.
                        if ("success".equals(status)) {
                            // Opens payment with the raiseMoney from the intent and the trade
                            // number stored by createOrder.
                            Intent mIntent = new Intent(DetailProjectActivity.this, ChengRenDaJiZhiFuActivity.class);
                            mIntent.putExtra("raiseMoney",raiseMoney);
                            mIntent.putExtra("unionTradeNo",unionTradeNo);
                            startActivity(mIntent);
                        } else if (status == null) {
                            Toast.makeText(DetailProjectActivity.this, "正在创建订单，请稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DetailProjectActivity.this, "已经支持过了，不能再支持了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }


    /*判断是否重复发起*/
    private void checkMemberRaiseExist(String token, String baseId) {

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Fully qualified because this OrganizeService comes from the service package, not the
        // network.api one imported at the top under the same simple name.
        com.lanvirio.app.com.robot.wlb.service.OrganizeService organizeService = mRetrofit.create(com.lanvirio.app.com.robot.wlb.service.OrganizeService.class);
        Log.i(TAG, "checkMemberRaiseExist: " + token);
        Log.i(TAG, "checkMemberRaiseExist: " + baseId);

        // token here is the parameter, which holds Config's cached token passed from onClick, not
        // the field.
        Call<ResponseBean> mCheckMemberRaiseExist = organizeService.checkMemberRaiseExist(token, baseId);
        mCheckMemberRaiseExist.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean mResponseBean = response.body();
                if (mResponseBean != null) {
                    String data = mResponseBean.getMsg();
                    Log.i(TAG, "判断是否发起 bean.getMsg" + mResponseBean.getMsg());
                    // Only the exact msg exist blocks a new raise; any other non-null body opens
                    // ApplyProjectActivity, and a null body does nothing.
                    if ("exist".equals(data)) {
                        Toast.makeText(DetailProjectActivity.this, "该项目限制重复发起", Toast.LENGTH_LONG).show();
                    } else {
                        // this.baseId is the field, which holds the same value as the parameter
                        // that shadows it.
                        ApplyProjectActivity.start(DetailProjectActivity.this, DetailProjectActivity.this.baseId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // On failure this only logs, so the tap gives no visible feedback.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @OnClick(R.id.ll_project_share)
    public void onViewClicked() {
        // Reached through the debounced listener that the binder attaches to ll_project_share.
        Log.i(TAG, "onViewClicked: "+applyName);
        Log.i(TAG, "onViewClicked: "+iconUrl);
        Log.i(TAG, "onViewClicked: "+shareUrl);
        OnekeyShare oks = new OnekeyShare();
        // QQ is hidden from the share sheet's list of platforms.
        oks.addHiddenPlatform(QQ.NAME);
        oks.disableSSOWhenAuthorize();
        // Title, text, image and link all come from the raise-detail response and are null if the
        // user shares before it arrives.
        oks.setTitle(applyName);
        oks.setText(applyName);
        oks.setImageUrl(iconUrl);
        oks.setUrl(shareUrl);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Wechat and Facebook get the web-page share type so the link is sent as a page;
                // other platforms keep the sheet's default.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("Facebook".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Shows the share sheet over this activity.
        oks.show(this);
    }

}
