/*
 * Shows a member's points balance and a paged list of points records fetched from the server.
 * onCreate binds the views, sends the user to login when no token is saved, limits the refresh
 * layout to load-more and starts getPresonnfo on a thread. On success, getPresonnfo calls getInfo
 * on the UI thread, which loads the first page and builds the adapter; load-more then appends
 * later pages to the same list. Network replies arrive on background threads, but the shared list,
 * adapter and currentPage are only changed inside runOnUiThread.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareBigXianBingActivity;
import com.lanvirio.app.hjl.h.adapter.IntegralMemberAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.IntegralBean;
import com.lanvirio.app.hjl.h.model.PersonalBean;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class MemberCenterActivity extends BaseActivity1 {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.knifeTV)
    TextView mKnifeTV;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.memberTV)
    TextView mMemberTV;
    @Bind(R.id.joinLayout)
    LinearLayout mJoinLayout;
    @Bind(R.id.invitationLayout)
    LinearLayout mInvitationLayout;
    private IntegralMemberAdapter mAdapter;
    private String url = "https://app.shop.example/";
    /**
     * These are form field names for the record-list requests: pStart carries the page number and
     * pCount the page size, which both requests send as 20.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";

    /**
     * Set by the first page reply and handed to mAdapter; later pages are added to this same list
     * object.
     */
    private List<IntegralBean.ListBean> list;
    private List<IntegralBean.ListBean> morelist;
    private IntegralBean bean;
    private String TAG = "MemberCenterActivity";
    /**
     * Points balance from the asset reply. It is written on a background thread and shown in
     * mKnifeTV on the UI thread.
     */
    private int integral;
    private String token = "";
    private Gson gson;
    /**
     * The last page shown. The first load uses 1 and each load-more asks for the next one, raising
     * it once records arrive, so pages go 1, 2, 3.
     */
    private int currentPage = 1;

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.membercenter);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        token = (String) SPUtils.get(this, "token", "");
        initData();
        // Pull-to-refresh is turned off, so the layout only fires load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator closes after 500 ms whatever the request does, so a slow
                // or failed reply never leaves it spinning.
                refreshlayout.finishLoadmore(500);
                FormBody formBody = new FormBody
                        .Builder()
                        .add(pStart, String.valueOf(currentPage + 1))
                        .add(pCount, "20")
                        .add("access_token", token)
                        .build();
                HttpUtil.sendFormPostRequest(url + "asset/getIntegralRecordList", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: -----");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // The reply is JSON whose msg field is itself a JSON string, so it is
                            // parsed twice: once as TBDBean, then msg as IntegralBean.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            final IntegralBean bean = gson.fromJson(data, IntegralBean.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Appends to the list the adapter already holds. Until getInfo
                                    // has set list and mAdapter the page is dropped and asked for again.
                                    if (list == null) {
                                        return;
                                    }
                                    if (bean.getSize() > 0) {
                                        currentPage++;
                                        morelist = bean.getList();
                                        // start is the old size, taken before addAll. With 20 rows
                                        // shown and 20 new ones, the adapter is told of 20
                                        // insertions starting at position 20.
                                        int start = list.size();
                                        list.addAll(morelist);
                                        mAdapter.notifyItemRangeInserted(start, morelist.size());
                                    } else {
                                        // An empty page leaves currentPage unchanged, so the next
                                        // load-more asks for the same page again.
                                        Toast.makeText(MemberCenterActivity.this, "没有更多记录", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    }
                });
            }
        });
        // getPresonnfo starts its own worker thread, so this outer thread only launches it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getPresonnfo();
            }
        }).start();
    }

    public void getPresonnfo() {
        Log.i(TAG, "getPresonnfo: --------------");
        // Read again because onActivityResult also calls this method after login, when the saved
        // token may have changed.
        token = (String) SPUtils.get(this, "token", "");
        final FormBody formBody = new FormBody
                .Builder()
                .add("access_token", token)
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This is a synchronous POST, which is why it runs on this worker thread rather
                // than on the UI thread.
                String info = HttpUtil.sendsynchronizationFormPostRequest(url + "asset/getAssetInfo", formBody);
                if (!info.equals("")) {
                    gson = new Gson();
                    ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
                    String msg = shopBean.getMsg();
                    // The code only continues when the status is something other than failure.
                    // After a failure or an empty reply nothing is shown and getInfo is never
                    // called, so the record list stays unloaded.
                    if (!shopBean.getStatus().equals("failure")) {
                        PersonalBean bean = gson.fromJson(msg, PersonalBean.class);
                        integral = bean.getIntegral();
                        Log.i(TAG, "getPresonnfo: " + integral);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getInfo is chained here so that the first page of records is
                                // requested only after the balance has loaded.
                                getInfo();
                                mKnifeTV.setText(integral + "刀");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void initData() {
        token = (String) SPUtils.get(this, "token", "");
        // Without a saved token, the login screen opens with request code 1, which
        // onActivityResult handles.
        if (token.equals("")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", "认筹金");
            startActivityForResult(intent, 1);
        } else {
            mTitleBar.setTitleTv("会员中心");

        }

    }

    public void getInfo() {
        // Uses currentPage as it stands, which is 1 on first load, so this request fetches the
        // first page that load-more continues from.
        token = (String) SPUtils.get(this, "token", "");
        FormBody formBody = new FormBody
                .Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "20")
                .add("access_token", token)
                .build();
        HttpUtil.sendFormPostRequest(url + "asset/getIntegralRecordList", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    final IntegralBean bean = gson.fromJson(data, IntegralBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-empty first page replaces list, builds a fresh adapter and
                            // layout manager, and hides mMemberTV, the text shown when there are
                            // no records. An empty page shows mMemberTV instead.
                            if (bean.getSize() > 0) {
                                list = bean.getList();
                                mAdapter = new IntegralMemberAdapter(list, MemberCenterActivity.this);
                                mRv.setLayoutManager(new LinearLayoutManager(MemberCenterActivity.this));
                                mMemberTV.setVisibility(View.GONE);
                                mRv.setAdapter(mAdapter);
                            } else {
                                mMemberTV.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A login that returns RESULT_OK restarts the chain from getPresonnfo. Any other
                // result leaves the screen without data.
                if (resultCode == RESULT_OK) {
                    getPresonnfo();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The generated ViewBinder also wires both views to this method, and the view id decides which
     * screen opens.
     */
    @OnClick({R.id.joinLayout, R.id.invitationLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.joinLayout:
                Intent intent = new Intent(this, TBDActivity.class);
                startActivity(intent);
                break;
            case R.id.invitationLayout:
                startActivity(new Intent(this, ShareBigXianBingActivity.class));
                break;
        }
    }
}
