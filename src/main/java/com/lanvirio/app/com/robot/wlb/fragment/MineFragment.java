/*
 * Shows the signed-in member's page: it binds the layout, sets up static menu rows, fetches the
 * member level and the member summary from the server, and opens a screen when a row is tapped.
 * onCreateView inflates and binds the views and fires a test request, while initView, initData and
 * setListener are hooks declared by BaseFragment. Each request builds its own Retrofit client,
 * reloads the cached token into the shared static token field and runs asynchronously. Callbacks
 * return early once onDestroyView has unbound the views. A non-success status from either data
 * request shows a dialog that offers a new login.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.CalenderActivity;
import com.lanvirio.app.com.robot.wlb.activity.ContactActivity;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.activity.MemberCenterActivity;
import com.lanvirio.app.com.robot.wlb.activity.MineAdultOneselfActivity;
import com.lanvirio.app.com.robot.wlb.activity.MineIntegrationActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyAssetActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdFundingActivity;
import com.lanvirio.app.com.robot.wlb.activity.SettingActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareBigXianBingActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.CurrentLoginMemberLevelEntity;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.service.MyInviteService;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Header views, filled by MineFragment$$ViewBinder and nulled on unbind, which is why the
     * callbacks test them for null before writing.
     */
    @Bind(R.id.tv_asset)
    TextView mAsset;
    @Bind(R.id.iv_user_icon)
    CircleImageView mUserIcon;
    @Bind(R.id.tv_user_name)
    TextView mUserName;
    @Bind(R.id.tv_balance)
    TextView mBalance;
    @Bind(R.id.tv_cash)
    TextView mCash;
    @Bind(R.id.iv_member_level)
    ImageView mMemberLevelIcon;
    @Bind(R.id.tv_member_level)
    TextView mMemberLevel;
    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @Bind(R.id.ll_member_center)
    LinearLayout mMemberCenter;

    /**
     * Menu rows built from CommonItem; initView gives each one its icon, title and arrow.
     */
    @Bind(R.id.mine_daily_signin)
    CommonItem mDailySignin;
    @Bind(R.id.mine_my_crowd_funding)
    CommonItem mMyCrowdFunding;
    @Bind(R.id.mine_adult_oneself)
    CommonItem mAdultOneSelf;
    @Bind(R.id.mine_my_integration)
    CommonItem mIntergration;
    @Bind(R.id.mine_share_bigxianbing)
    CommonItem mShareBigXian;
    @Bind(R.id.mine_contact_us)
    CommonItem mContactUs;
    @Bind(R.id.iv_settings)
    ImageView ivSettings;

    private static final String BIG_XIAN_BING_PACKAGE_NAME = "com.wlb.android";

    @Bind(R.id.ll_total_assets)
    LinearLayout mTotalAssets;
    @Bind(R.id.ll_available_balance)
    LinearLayout mAvailableBalance;
    @Bind(R.id.ll_dao)
    LinearLayout mDao;
    /**
     * Text form of the level name from the last successful level reply; String.valueOf turns a
     * null name into the four letters "null".
     */
    private String levelName;
    /**
     * Static, so every instance and any class reading MineFragment.token share one value; each
     * request method overwrites it from Config.getCacheToken just before sending.
     */
    public static String token;
    Context mContext;

    /**
     * Builds the fragment with no argument Bundle, so all of its data comes from the requests.
     */
    public static MineFragment newInstance() {

        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView and setListener dereference the bound fields, so they rely on this bind having
        // filled them first.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        // Fires the invite-record request, whose reply is only logged and changes no view.
        test();
        return view;
    }

    @Override
    public void initData() {
        // Both requests are queued at once and may finish in either order. Their callbacks write
        // to different views, except that the level callback also replaces the avatar's click
        // listener.
        loadCurrentLoginMemberLevel();
        loadMemberInfo();
    }

    /**
     * Requests the invite record list with the cached token and the fixed arguments "1" and "3",
     * then logs the message text; an empty body is ignored.
     */
    private void test() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(getActivity());
        MyInviteService service = retrofit.create(MyInviteService.class);
        Call<ResponseBean> call = service.getIviteRecordList(token, "1", "3");
        // Retrofit on Android runs the call off the main thread and delivers these callbacks on
        // the main thread, which is what lets the other callbacks touch views.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                Log.d("邀请记录", "test" + bean.getMsg());
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d(TAG, "failed:" + t.toString());
            }
        });
    }

    /**
     * Fetches the current member level. On success it parses the JSON carried in the msg field
     * into CurrentLoginMemberLevelEntity and shows the level's icon and name; otherwise it asks
     * the user to log in again.
     */
    private void loadCurrentLoginMemberLevel() {
        //获取会员等级
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(getActivity());
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.getCurrentLoginMemberLevel(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                final ResponseBean bean = response.body();
                // mMemberLevelIcon is null once onDestroyView has unbound the views, so a reply
                // that arrives after that is dropped instead of loading into a missing view.
                if (bean == null || mMemberLevelIcon == null) {
                    return;
                }
                // Only the exact text "success" counts; any other value, even "SUCCESS" in a
                // different case, goes to the expired-login dialog.
                if (bean.getStatus().equals("success")) {
                    if (bean != null) {
                        // The msg field holds a JSON string, so it is parsed a second time with
                        // Gson rather than shown as text.
                        String data = bean.getMsg();
                        Gson gson = new Gson();
                        Log.i(TAG, "onResponse: " + data);
                        final CurrentLoginMemberLevelEntity level = gson.fromJson(data, CurrentLoginMemberLevelEntity.class);
                        Glide.with(getActivity()).load(level.getIconUrl()).into(mMemberLevelIcon);
                        mMemberLevel.setText(level.getName());
                        levelName = String.valueOf(level.getName());
                        // Whichever of this line and setListener runs last sets the avatar's
                        // single click listener. This one opens the member center with the level
                        // name, while the fragment's onClick has no case for iv_user_icon and so
                        // does nothing for it.
                        mUserIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MemberCenterActivity.start(getActivity(), level.getName());
                            }
                        });
                    }
                } else {
                    // Cancel here goes to MainActivity with argument 0, and confirm opens
                    // LoginActivity with an empty string.
                    new CommonDialog(getActivity()).builder()
                            .setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    MainActivity.start(getActivity(), 0);
                                }
                            })
                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {
                                    LoginActivity.start(getActivity(), "");
                                }
                            })
                            .show();
                }
            }


            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Fetches the member summary and fills the avatar, name, total asset, balance and current
     * invest amount. It then turns the points row into a text row that shows the points.
     */
    private void loadMemberInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(getActivity());
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // mUserIcon serves as the marker that the views are still bound; the same unbind
                // nulls every other field written below.
                if (bean == null || mUserIcon == null) {
                    return;
                }
                Log.i(TAG, "onResponse: " + bean.getMsg());
                if (bean.getStatus().toString().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        Gson gson = new Gson();
                        MemberCenterEntity memberCenter = gson.fromJson(data, MemberCenterEntity.class);
                        Log.d("MemberCenterInfo", "response:" + data);
                        Glide.with(getActivity()).load(memberCenter.getMemberIconUrl()).into(mUserIcon);
                        mUserName.setText(memberCenter.getName());
                        // Values are printed exactly as String.valueOf renders them; no rounding
                        // or currency formatting is applied here.
                        mAsset.setText(String.valueOf(memberCenter.getTotalAsset()));
                        mBalance.setText(String.valueOf(memberCenter.getBalance()));
                        mCash.setText(String.valueOf(memberCenter.getCurrentInvestAsset()));
                        // Switches the row that initView set up from an arrow to detail text, and
                        // swaps its icon; an integral of 120 shows as "120刀".
                        mIntergration.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailTxt);
                        mIntergration.setSummaryImg(R.drawable.icon_crowdfundingborecords);
                        mIntergration.setSummaryText("积分商城");
                        mIntergration.setDetailText(memberCenter.getIntegral() + "刀");
                    }
                } else {
                    // Unlike the level request, cancel here only shows a toast and stays on this
                    // page. If both requests get a non-success status, two dialogs appear, one
                    // from each callback.
                    new CommonDialog(getActivity()).builder()
                            .setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            })
                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {
                                    LoginActivity.start(getActivity(), "");
                                }
                            })
                            .show();
                }
            }


            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Every row gets the same layout type and the same trailing arrow; only the icon and the
        // title differ.
        mDailySignin.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mDailySignin.setSummaryImg(R.drawable.icon_calen1);
        mDailySignin.setSummaryText("每日签到");
        mDailySignin.setDetailImg(R.mipmap.icon_triangle_arrow);

        mMyCrowdFunding.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mMyCrowdFunding.setSummaryImg(R.drawable.icon_my_crowd_funding);
        mMyCrowdFunding.setSummaryText("我的众筹");
        mMyCrowdFunding.setDetailImg(R.mipmap.icon_triangle_arrow);

        mAdultOneSelf.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mAdultOneSelf.setSummaryImg(R.drawable.icon_a_ons);
        mAdultOneSelf.setSummaryText("成人达己");
        mAdultOneSelf.setDetailImg(R.mipmap.icon_triangle_arrow);

        // This row starts with an arrow; loadMemberInfo replaces it with the points text once
        // member data arrives.
        mIntergration.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mIntergration.setSummaryImg(R.drawable.icon_inter);
        mIntergration.setSummaryText("积分商城");
        mIntergration.setDetailImg(R.mipmap.icon_triangle_arrow);

        mShareBigXian.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mShareBigXian.setSummaryImg(R.drawable.icon_share_bigxianbing);
        mShareBigXian.setSummaryText("分享赚钱");
        mShareBigXian.setDetailImg(R.mipmap.icon_triangle_arrow);

        mContactUs.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mContactUs.setSummaryImg(R.drawable.icon_about_bigxianbing);
        mContactUs.setSummaryText("联系我们");
        mContactUs.setDetailImg(R.mipmap.icon_triangle_arrow);
    }

    /**
     * Makes the text view square, with width and height both set to indicator_width. getDimension
     * returns pixels as a float and the int cast drops the fraction, so 24.75 becomes 24. The
     * view's layout params must be RelativeLayout params, or the cast throws ClassCastException.
     */
    private void setIndicatorSize(TextView textView) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        lp.width = (int) getActivity().getResources().getDimension(R.dimen.indicator_width);
        lp.height = (int) getActivity().getResources().getDimension(R.dimen.indicator_width);
        textView.setLayoutParams(lp);
    }

    @Override
    public void setListener() {
        // The fragment listens to eleven views and routes each tap by id in onClick; mMemberCenter
        // and rlUserInfo are bound but get no listener here.
        ivSettings.setOnClickListener(this);
        mUserIcon.setOnClickListener(this);
        mAvailableBalance.setOnClickListener(this);
        mDao.setOnClickListener(this);
        mDailySignin.setOnClickListener(this);
        mMyCrowdFunding.setOnClickListener(this);
        mShareBigXian.setOnClickListener(this);
        mAdultOneSelf.setOnClickListener(this);
        mIntergration.setOnClickListener(this);
        mContactUs.setOnClickListener(this);
        mTotalAssets.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Total assets and available balance both open MyAssetActivity. Ids with no case, such as
        // ll_dao and iv_user_icon, fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_settings:
                SettingActivity.start(getActivity());
                break;
            case R.id.ll_total_assets:
                MyAssetActivity.start(getActivity());
                break;
            case R.id.ll_available_balance:
                MyAssetActivity.start(getActivity());
                break;
            case R.id.mine_daily_signin:
                CalenderActivity.start(getActivity());
                break;
            case R.id.mine_my_crowd_funding:
                MyCrowdFundingActivity.start(getActivity());
                break;
            case R.id.mine_my_integration:
                MineIntegrationActivity.start(getActivity());
                break;
            case R.id.mine_adult_oneself:
                MineAdultOneselfActivity.start(getActivity());
                break;
            case R.id.mine_share_bigxianbing:
                ShareBigXianBingActivity.start(getActivity());
                break;
            case R.id.mine_contact_us:
                ContactActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field after the superclass teardown; the network callbacks rely on
        // this to detect that the view is gone.
        ButterKnife.unbind(this);
    }
}
