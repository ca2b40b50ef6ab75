/*
 * Shows a user's paged interest details, 6 per page, requested with the cached token. It switches
 * to a no-data view when the first page is empty. initData is the single loader for the first and
 * later pages, and pStart decides what it does: page 1 builds a new adapter, and later pages are
 * appended to mDatas and reported as inserted rows. Each pull advances pStart before calling
 * initData. A failed request steps pStart back only when it is above 1. The views are found with
 * findViewById in onCreateView, which then requests the first page directly.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.InCome1Adapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.InCome1Entity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.InComeService;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InCome1Fragment extends BaseFragment {
    private static final String TAG = InCome1Fragment.class.getSimpleName();
    Context context;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    private InCome1Adapter mAdapter;
    /**
     * 1-based page number. Each pull raises it, a failed later page lowers it, and an empty page
     * leaves it raised.
     */
    private int pStart = 1;
    /**
     * Holds page 1 and every later page appended to it. The adapter is built over this list.
     */
    private List<InCome1Entity.ListBean> mDatas = new ArrayList<>();
    /**
     * The last later page received. It stays empty until a response arrives while pStart is above
     * 1.
     */
    private List<InCome1Entity.ListBean> mDatasMore = new ArrayList<>();
    RelativeLayout mRelativeLayout;

    public static InCome1Fragment newInstance() {
        InCome1Fragment fragment = new InCome1Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income1, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.no_data);
        // Fetches page 1 through the same method that later pulls use.
        initData();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more indicator after a fixed 1000 ms delay, independent of the
                // request.
                refreshlayout.finishLoadmore(1000);
                // Advanced before the request, so the first pull asks for page 2.
                ++pStart;
                initData();
            }
        });
        return view;

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The cached token is read from the activity and sent with each request.
        String token = Config.getCacheToken(getActivity());
        InComeService service = retrofit.create(InComeService.class);
        // The page goes as a decimal string and the page size as "6".
        Call<ResponseBean> call = service.getInterestDetail(token, String.valueOf(pStart),"6");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();

                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: " + bean.getMsg());

                    Gson gson = new Gson();
                    InCome1Entity entity = gson.fromJson(data, InCome1Entity.class);
                    List<InCome1Entity.ListBean> page = entity.getList();
                    // Case 0 handles an empty page. Every non-empty page falls to default.
                    switch (page.size()) {
                        case 0:
                            // An empty first page shows the no-data view
                            if (pStart == 1) {
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                // An empty later page keeps the current list and views and only
                                // shows a toast saying all items have loaded.
                                Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            // Shows the list again and hides the no-data view, undoing an earlier
                            // empty first page.
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // mDatasMore is only reassigned when pStart is above 1, and pStart
                            // stays above 1 once a later page has loaded. So on page 1 it is still
                            // empty, and the addAll below adds nothing.
                            if (pStart == 1) {
                                mDatas = entity.getList();
                            } else {
                                mDatasMore = entity.getList();
                            }
                            mDatas.addAll(mDatasMore);
                            // A first page gets a new adapter. Later pages reuse mAdapter and only
                            // report the inserted range.
                            if (pStart == 1) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRecyclerView.setLayoutManager(layoutManager);
                                mAdapter = new InCome1Adapter((ArrayList<InCome1Entity.ListBean>) mDatas);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                // With 6 rows shown and 6 more appended, mDatas holds 12, so rows
                                // 6 to 11 are reported inserted.
                                mAdapter.notifyItemRangeInserted(mDatas.size() - mDatasMore.size(), mDatasMore.size());
                            }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // A failed first page leaves pStart at 1 and shows nothing. A failed later page
                // steps back, so the next pull requests it again.
                if (pStart > 1) {
                    --pStart;
                    // The fragment may have lost its activity by the time the callback runs, so
                    // the toast is skipped then.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @Override
    public void initView() {
    }
    @Override
    public void initTitle() {

    }
}
