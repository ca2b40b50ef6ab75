/*
 * Shows a paged list of participation records with status published, fetched by form POST to
 * participate/getMemberRecordList using the stored token. onCreateView reads the token, binds the
 * views and calls initData, which always requests page 1 and builds the adapter when that page has
 * items. Each pull-up load requests the next page and appends it to the same list the adapter
 * holds, so loading more needs the adapter from initData. currentPage is shared by both requests
 * and is stepped back when a load-more request fails.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.ParticipateAdapter;
import com.lanvirio.app.hjl.h.model.PracticeBean;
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

/**
 * View changes from network callbacks are always handed to HttpUtil.runOnUiThread; parsing happens
 * on the callback thread.
 */
public class AnnouncedFragment extends Fragment {

    private static final String TAG = "AnnouncedFragment";
    /**
     * Package-private so the generated ViewBinder can set them; onDestroyView clears them.
     */
    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
    private Gson gson;
    private String url = "https://api.example/";
    private ParticipateAdapter mAdapter;

    /**
     * Form field names for the page number and page size.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * Set by the first response and shared with the adapter, so load-more appends in place.
     */
    private List<PracticeBean.ListBean> list;
    private String token = "";
    /**
     * Filter sent with every request from this fragment.
     */
    private String status = "published";
    /**
     * One-based page number, with 10 items per page.
     */
    private int currentPage=1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.announce, container, false);
        // Read before initData, which sends it; unlike AllFragment there is no empty-token check,
        // so an empty token is sent as-is.
        token = (String) SPUtils.get(getActivity(), "token", "");
        // Binding precedes initData and the mRefreshLayout setup because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        initData();
        // Pull-down refresh is off; only pull-up loading runs.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Hides the loading indicator after 500 ms regardless of the request.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (mAdapter == null) {
                    return;
                }
                // Pre-increment sends the new page number, for example 2 after page 1.
                FormBody formbody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("status", status)
                        .add("access_token", token)
                        .build();

                HttpUtil.sendFormPostRequest(url + "participate/getMemberRecordList", formbody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.i(TAG, "onFailure: ---");
                        // Rolls the page back so the same page is requested on the next pull.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {

                            // The envelope's msg holds the page as a JSON string, so it is parsed
                            // a second time.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            final String data = tbdBean.getMsg();
                            PracticeBean bean = gson.fromJson(data, PracticeBean.class);
                            final List<PracticeBean.ListBean> morelist = bean.getList();
                            HttpUtil.runOnUiThread(AnnouncedFragment.this, new Runnable() {
                                @Override
                                public void run() {
                                    // An empty page only shows the all-loaded toast; currentPage
                                    // keeps its advanced value.
                                    if (morelist.size() > 0) {
                                        list.addAll(morelist);
                                        // The range starts at the size before the append, for
                                        // example 10 when 10 items are added to 10.
                                        mAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    }else {
                                        Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });




                        }
                    }
                });
            }
        });

        return view;
    }

    private void initData() {
        // The initial request uses currentPage as-is, which is 1.
        FormBody formbody = new FormBody.Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .add("status", status)
                .add("access_token", token)
                .build();
        HttpUtil.sendFormPostRequest(url + "participate/getMemberRecordList", formbody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ---");
                // A failed first load replaces the spinner with the no-data view.
                HttpUtil.runOnUiThread(AnnouncedFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        mWait.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    final String data = tbdBean.getMsg();
                    PracticeBean bean = gson.fromJson(data, PracticeBean.class);
                     // Assigned on the callback thread and read in the runnable below.
                     list = bean.getList();
                    HttpUtil.runOnUiThread(AnnouncedFragment.this, new Runnable() {
                        @Override
                        public void run() {
                            // Only a non-empty first page creates mAdapter; otherwise it stays
                            // null and load-more does nothing.
                            if (list.size() > 0) {
                                mAdapter = new ParticipateAdapter(list,getActivity());
                                mTechnologyRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mWait.setVisibility(View.GONE);
                                mTechnologyRV.setAdapter(mAdapter);
                            } else {
                                mWait.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Returns a new fragment with an empty arguments bundle.
     */
    public static AnnouncedFragment newInstance() {
        Bundle args = new Bundle();

        AnnouncedFragment fragment = new AnnouncedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the generated unbind.
        ButterKnife.unbind(this);
    }

}
