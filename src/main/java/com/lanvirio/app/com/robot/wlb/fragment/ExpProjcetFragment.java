/*
 * Shows a paged list of shares in a RecyclerView, fetched with page size "10" and type
 * "projectshare", and grows the list when the user pulls up to load more. onCreateView binds the
 * views, starts loadData for the page in pStart, disables pull-to-refresh and installs a load-more
 * listener. loadData replaces mDatas and builds a new adapter over it. loadMoreData appends the
 * next page to that list and reports the inserted rows. Both methods build their own Retrofit
 * client and answer through asynchronous callbacks, so mAdapter stays null until the first page
 * arrives. Until then the listener calls loadData instead of loadMoreData.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.ExpProjectAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.TopShareListEntity;
import com.lanvirio.app.com.robot.wlb.service.ExploreService;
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

public class ExpProjcetFragment extends BaseFragment{
    private static final String TAG = ExpProjcetFragment.class.getSimpleName();
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Null until loadData gets a non-null body. The load-more listener uses it to tell whether the
     * first page is showing.
     */
    private ExpProjectAdapter mAdapter;
    Context context;
    private View loadMoreView;
    /**
     * 1-based page number sent with every request. It is stepped back when a load-more request
     * fails, but not when one returns an empty page.
     */
    private int pStart = 1;
    /**
     * The list the adapter is built over. loadData replaces it, and loadMoreData appends to it
     * before notifying mAdapter of the new rows.
     */
    private List<TopShareListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the latest extra page, which is used for the empty check and for the inserted-row
     * count.
     */
    private List<TopShareListEntity.ListBean> mDatasMore = new ArrayList<>();

    @Bind(R.id.no_data)
    RelativeLayout mRelativeLayout;

    public static ExpProjcetFragment newInstance() {
        ExpProjcetFragment fragment = new ExpProjcetFragment();
        return fragment;
    }
    @Override
    public void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exp_top, null);
        ButterKnife.bind(this, view);
        // Only starts the request; the callback fills the list later, after the refresh layout
        // below is configured.
        loadData();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more indicator after a fixed 1000 ms delay, whether or not the
                // request below has answered by then.
                refreshlayout.finishLoadmore(1000);
                // If the first page never arrived, the pull asks for page pStart again, which is
                // still 1, instead of advancing.
                if (mAdapter == null) {
                    loadData();
                    return;
                }
                // Incremented before the call so loadMoreData asks for the next page. The first
                // pull after page 1 has loaded requests page 2.
                ++pStart;
                loadMoreData();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    public void loadData(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExploreService service = retrofit.create(ExploreService.class);
        // The page size goes as "10" and the page as a decimal string, for example "1" on the
        // first load.
        Call<ResponseBean> call = service.getShareList("10",String.valueOf(pStart),"projectshare");

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();

                if(bean!=null){
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: "+bean.getMsg());

                    Gson gson = new Gson();
                    // The body's msg carries the list as a JSON string, which is parsed a second
                    // time here into TopShareListEntity.
                    TopShareListEntity entity = gson.fromJson(data , TopShareListEntity.class);

                    mDatas = entity.getList();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(layoutManager);
                    // The cast relies on Gson building List fields as ArrayList.
                    mAdapter = new ExpProjectAdapter((ArrayList<TopShareListEntity.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Only logged. mAdapter stays null, so the next pull calls loadData again for the
                // same page.
                Log.d("Test", "failed:"+ t.toString());
            }
        });
    }
    public void loadMoreData(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExploreService service = retrofit.create(ExploreService.class);
        // pStart has already been advanced by the listener, so this asks for the page after the
        // last one requested.
        Call<ResponseBean> call = service.getShareList("10",String.valueOf(pStart),"projectshare");
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();

                if(bean!=null){

                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: "+bean.getMsg());
                    Gson gson = new Gson();
                    TopShareListEntity entity = gson.fromJson(data , TopShareListEntity.class);
                    mDatasMore= entity.getList();

                    // An empty page appends nothing and shows a toast saying all content has
                    // loaded.
                    if(mDatasMore.size()==0){
                        Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else if(mDatasMore.size() != 0) {
                        // The count is read before addAll, so with 10 rows shown and 10 new ones,
                        // rows 10 to 19 are reported as inserted.
                        int start = mAdapter.getItemCount();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:"+ t.toString());
                // After a failed page 3 this goes back to 2, so the next pull asks for page 3
                // again.
                --pStart;
            }
        });
    }
    @Override
    public void initView() {
    }
}
