/*
 * Shows another member's profile: a header with their icon and name, and a tab pager with three
 * lists for that member. onCreate reads the member id from the launching intent, starts the
 * profile request, then builds the pager and tabs. The id passes both to the request and to each
 * page's fragment. The request fills the header on its own when it returns, and onDestroy cancels
 * it if it is still pending. setIndicator reshapes the tab strip after the tabs are laid out.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.OtherMemberCenterViewPagerAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.OtherMemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.fragment.OtherMemberRecordListFragment;
import com.lanvirio.app.com.robot.wlb.fragment.OtherMemberShareListFragment;
import com.lanvirio.app.com.robot.wlb.fragment.OtherMemberWinRecordListFragment;
import com.lanvirio.app.com.robot.wlb.network.api.OtherMemberCenterService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OtherMemberCenterActivity extends BaseActivity {
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.iv_other_member)
    ImageView mOtherMemberIcon;
    @Bind(R.id.iv_other_member_name)
    TextView mOtherMemberName;
    TabLayout mtabLayout;
    ViewPager mViewPager;
    /**
     * Pager pages in tab order; onCreate adds three fragments and hands this same list to the
     * adapter.
     */
    List<Fragment> mFragmentList = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();
    /**
     * Read from the "other_member_id" extra in onCreate; it stays null when the intent lacks that
     * extra, and null is then passed on to the request and all three fragments.
     */
    private String otherMemberId;
    /**
     * Parsed from the response's msg text; supplies the icon URL and name shown in the header.
     */
    private OtherMemberCenterEntity mDatas;
    /**
     * The pending profile request, kept so onDestroy can cancel it.
     */
    private Call<ResponseBean> mCall;

    @Override
    public void initView() {

    }

    /**
     * The extra key written here must match the key onCreate reads.
     */
    public static void start(Context context, String otherMemberId) {
        Intent intent = new Intent(context, OtherMemberCenterActivity.class);
        intent.putExtra("other_member_id",otherMemberId);
        context.startActivity(intent);
    }

    /**
     * Makes a tap on each view open the member's page; the explore feeds use it for a poster's
     * avatar and name.
     */
    public static void startOnTap(final Context context, final String otherMemberId, View... views) {
        // A single listener is shared by every passed view, and each tap starts a new member
        // screen with the captured id; passing no views registers nothing.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(context, otherMemberId);
            }
        };
        for (View view : views) {
            view.setOnClickListener(open);
        }
    }

    @Override
    public void initData() {


    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, binding and the member id all come before super.onCreate, so they are already in
        // place when the base class's onCreate runs.
        setContentView(R.layout.activity2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null)
            otherMemberId = intent.getStringExtra("other_member_id");
        // The request is sent before the pager is built; its result only fills the header, so the
        // pages load independently of it.
        loadData();
        super.onCreate(savedInstanceState);
        // Titles pair with mFragmentList by index: participation records, gift records, welfare
        // sharing. That is why recordList is added before winRecordList.
        List<String> titles = new ArrayList<>();
        titles.add("参与记录");
        titles.add("礼品记录");
        titles.add("福利分享");
        OtherMemberWinRecordListFragment winRecordList = OtherMemberWinRecordListFragment.newInstance(otherMemberId);
        OtherMemberRecordListFragment recordList=OtherMemberRecordListFragment.newInstance(otherMemberId);
        OtherMemberShareListFragment shareList=OtherMemberShareListFragment.newInstance(otherMemberId);
        mFragmentList.add(recordList);
        mFragmentList.add(winRecordList);
        mFragmentList.add(shareList);
        //第一步：实例化适配器并设置数据
        OtherMemberCenterViewPagerAdapter mAdapter = new OtherMemberCenterViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        //第二步找到ViewPager并添加Adapter
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(mAdapter);

        //第三步，找到TabLayout然后将它和ViewPager关联
        mtabLayout = (TabLayout) findViewById(R.id.tablayout);
        mtabLayout.setupWithViewPager(mViewPager);
        // Posted so setIndicator runs after the tab layout has created its tab views from the
        // adapter, with 32 dip on each side of every tab.
        mtabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mtabLayout, 32,32);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Stops the request from loadData if it has not finished, so no response is handled for a
        // destroyed screen.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    private class PageModel {
        @StringRes
        int titleRes;
        @LayoutRes
        int sampleLayoutRes;

        PageModel(@LayoutRes int sampleLayoutRes, @StringRes int titleRes) {
            this.sampleLayoutRes = sampleLayoutRes;
            this.titleRes = titleRes;
        }
    }

    @Override
    public void initTitle() {
        // The title reads "personal center"; the left item is a back drawable, and tapping it
        // closes this screen.
        mTitleBar.initTitleWithLeftTxtDrawable("个人中心", "  ", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
    public void loadData() {
        // A new Retrofit client is built on every call, with Gson converting the response body
        // into ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OtherMemberCenterService service = retrofit.create(OtherMemberCenterService.class);
        Call<ResponseBean> call = service.getOtherMemberCenter(otherMemberId);
        mCall = call;
        // On Android, Retrofit delivers these callbacks on the main thread, so the header views
        // can be set directly.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide refuses a screen the user has left.
                if (isFinishing()) {
                    return;
                }
                // Retrofit returns a null body for unsuccessful HTTP codes, and the header is then
                // left unchanged.
                ResponseBean bean = response.body();
                if (bean != null) {
                    // msg carries the profile as a JSON string, so it is decoded a second time
                    // into OtherMemberCenterEntity.
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    mDatas = gson.fromJson(data,OtherMemberCenterEntity.class);
                    // The default user icon shows until Glide finishes loading the member's icon
                    // URL.
                    Glide.with(OtherMemberCenterActivity.this).load(mDatas.getMemberIconUrl()).placeholder(R.drawable.ico_user_default).into(mOtherMemberIcon);
                    mOtherMemberName.setText(mDatas.getName());
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Failures are only logged; the header keeps whatever the layout shows.
                Log.d("Test","failed:"+t.toString());
            }
        });
    }
    /**
     * tablayout指示器
     *
     * @param tabs
     */

    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the tab strip by reflection from the private field "slidingTabIndicator". This only
        // works while the TabLayout class declares a field by that name.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Dip values become pixels using the system display density, and the cast truncates. For
        // example, 32 dip at density 2.0 gives 64 px, and at 1.5 gives 48 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip's width after
            // its left and right margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
