/*
 * Shows the introduction entries of one project, chosen by baseId, in a list. The id goes from
 * newInstance through the fragment arguments into onCreateView, which binds the views and starts
 * an asynchronous request. The callback decodes the reply and fills the RecyclerView through a
 * ProjectStoryAdapter. onDestroyView unbinds the views, and the callback checks mRecyclerView for
 * null, so a reply that arrives afterwards does nothing.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.ProjectStoryAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.ProjectStoryEntity;
import com.lanvirio.app.com.robot.wlb.network.api.OrganizeService;
import com.lanvirio.app.com.robot.wlb.widget.FullLinearLayourManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 项目详情
 */
public class DetailProjectDetailCategoryFragment extends BaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    ProjectStoryAdapter mAdapter;
    private String baseId;

    /**
     * Stores baseId under the key "baseId", which onCreateView reads back, so the fragment needs
     * to be created here to have arguments at all.
     */
    public static DetailProjectDetailCategoryFragment newInstance(String baseId) {
        DetailProjectDetailCategoryFragment fragment = new DetailProjectDetailCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baseId", baseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_project_detail_category, null);
        // baseId has to be read before loadProjectDetail, which passes it to the request.
        baseId = getArguments().getString("baseId");
        ButterKnife.bind(this, view);
        loadProjectDetail();
        return view;
    }

    @Override
    public void initData() {
    }

    private void loadProjectDetail() {
        // A new Retrofit client is built for every call, and its Gson converter turns the reply
        // body into a ResponseBean.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.service.example/").addConverterFactory(GsonConverterFactory.create()).build();
        OrganizeService service = retrofit.create(OrganizeService.class);
        retrofit2.Call<ResponseBean> call = service.getProjectIntroduceByBaseId(baseId);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBean> call, retrofit2.Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // The body is null for an unsuccessful HTTP status, and mRecyclerView is null once
                // onDestroyView has unbound the views; either case drops the reply.
                if (bean != null && mRecyclerView != null) {
                    List<ProjectStoryEntity> mDatas;
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // The msg field carries the list itself as a JSON array string, and the
                    // TypeToken keeps the element type so Gson builds ProjectStoryEntity objects
                    // rather than maps.
                    mDatas = gson.fromJson(data, new TypeToken<List<ProjectStoryEntity>>() {
                    }.getType());
                    if (!mDatas.isEmpty()) {
                        Log.d("Test", "response:" + mDatas.get(0).getFileUrl());
                    }
                    // Each reply installs a new layout manager and adapter, replacing whatever an
                    // earlier reply set.
                    FullLinearLayourManager layoutManager = new FullLinearLayourManager(getActivity());
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setNestedScrollingEnabled(false);
                    mAdapter = new ProjectStoryAdapter(mDatas, getActivity());
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBean> call, Throwable t) {
                // A failed request is only logged, and the list stays without an adapter.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRecyclerView, which is what the pending callback checks before it
        // touches the view.
        ButterKnife.unbind(this);
    }


}
