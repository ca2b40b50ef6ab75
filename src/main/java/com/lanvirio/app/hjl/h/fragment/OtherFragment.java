/*
 * Lists projects from the get_projectlist service, always asking with status "3" and an empty
 * category, ten per page. Page 1 is requested once the activity is created; later pages come from
 * the load-more listener and are appended to the same list. Tapping a row opens
 * TechnologyDetailActivity with that row's activityId and projectId. A failed, unparsable or empty
 * first page runs the shared showNoData task. The page counter is raised before each load-more
 * request and lowered again when the request fails or its reply holds no page.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;
import com.lanvirio.app.hjl.h.adapter.OtherAdapter;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.OtherBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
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

public class OtherFragment extends Fragment {

    String TAG = " OtherFragment";
    @Bind(R.id.otherRV)
    RecyclerView mOtherRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.text)
    TextView mText;


    private List<OtherBean.ListBean> list;
    private OtherAdapter otherAdapter;
    private Gson gson;
    private String url = "https://service-two.example/project/";
    /**
     * Like the next three fields, this holds a form field name, not a value.
     */
    public String status = "status";
    public String categoryCode = "categoryCode";
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * One-based number of the last page requested.
     */
    private int currentPage = 1;

    public static OtherFragment newInstance() {
        OtherFragment otherFragment = new OtherFragment();
        return otherFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other, container, false);
        // The list and refresh layout are looked up by hand because the listener below is set up
        // before ButterKnife binds the views.
        mOtherRV = (RecyclerView) view.findViewById(R.id.otherRV);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the footer animation at once; the request below runs on its own.
                refreshlayout.finishLoadmore(0);
                // Until the first page is shown there is nothing to add to.
                if (otherAdapter == null) {
                    return;
                }
                // Raises the counter before sending: with page 1 shown, this asks for page 2 with
                // 10 items and the same status and category.
                FormBody formBody = new FormBody.Builder().add(status, "3").add(categoryCode, "").add(pStart,
                        String.valueOf(++currentPage)).add(pCount, "10").build();
                Log.i(TAG, "onLoadmore: page" + currentPage);
                HttpUtil.sendFormPostRequest(url + "get_projectlist", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // After a transport failure the counter is stepped back, so a retry asks
                        // for the same page.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            OtherBean bean = gson.fromJson(data, OtherBean.class);
                            // A reply without a page is stepped back as a failure.
                            if (bean == null) {
                                currentPage--;
                                return;
                            }
                            final List<OtherBean.ListBean> morelist = bean.getList();
                            Log.i(TAG, "onResponse: 22 " + morelist.size());
                            // The end of the data is decided by the size field of the reply, not
                            // by the length of the returned list.
                            if (bean.getSize() > 0) {
                                HttpUtil.runOnUiThread(OtherFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        list.addAll(morelist);
                                        // The insert range starts at the old size: with 10 shown
                                        // and 10 received, 10 items are reported at position 10.
                                        otherAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    }
                                });
                            } else {
                                HttpUtil.runOnUiThread(OtherFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i(TAG, "run: ------");
                                        // Tells the user that everything is loaded; the counter
                                        // stays advanced.
                                        Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded here, after onCreateView has bound the spinner and text views that the callbacks
        // change.
        initData();
    }

    /**
     * A failed or empty first page hides the list and the spinner and shows mText instead.
     */
    private final Runnable showNoData = new Runnable() {
        // Posted to the UI thread by each of initData's three no-data paths.
        @Override
        public void run() {
            mRefreshLayout.setVisibility(View.GONE);
            mWait.setVisibility(View.GONE);
            mText.setVisibility(View.VISIBLE);
        }
    };

    private void initData() {
        // Requests page 1, since the counter has not been advanced yet.
        FormBody formBody = new FormBody.Builder().add(status, "3").add(categoryCode, "").add(pStart, String.valueOf
                (currentPage)).add(pCount, "10").build();
        HttpUtil.sendFormPostRequest(url + "get_projectlist", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ------");
                // A transport failure on the first page ends in the no-data view.
                HttpUtil.runOnUiThread(OtherFragment.this, showNoData);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    OtherBean bean = gson.fromJson(data, OtherBean.class);
                    // A reply without a page shows as no projects.
                    if (bean == null) {
                        HttpUtil.runOnUiThread(OtherFragment.this, showNoData);
                        return;
                    }
                    // Kept in a field so load-more can append to it and the click handler can look
                    // rows up in it.
                    list = bean.getList();
                    Log.i(TAG, "onResponse: 11 " + list.size());
                    // As in load-more, the size field of the reply decides whether there is
                    // anything to show.
                    if (bean.getSize() > 0) {
                        HttpUtil.runOnUiThread(OtherFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                mOtherRV.setLayoutManager(linearLayoutManager);
                                // Creating the adapter also lets load-more run, since it returns
                                // early while the adapter is null.
                                otherAdapter = new OtherAdapter(list, getActivity());
                                mWait.setVisibility(View.GONE);
                                mOtherRV.setAdapter(otherAdapter);
                                otherAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {
                                        Intent intent = new Intent(getActivity(), TechnologyDetailActivity.class);
                                        // The position indexes the shared list, which also holds
                                        // pages appended later, so rows added by load-more resolve
                                        // to their own ids.
                                        String activityId = list.get(position).getActivityId();
                                        String projectId = list.get(position).getProjectId();
                                        Log.i(TAG, "OnItemClick: " + projectId);
                                        intent.putExtra("activityId", activityId);
                                        intent.putExtra("projectId", projectId);
                                        // Both ids are passed as string extras named activityId
                                        // and projectId.
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else {
                        HttpUtil.runOnUiThread(OtherFragment.this, showNoData);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        ButterKnife.unbind(this);
    }
}
