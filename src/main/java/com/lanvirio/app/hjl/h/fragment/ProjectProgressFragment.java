/*
 * Shows a project's progress as a list. newInstance packs a project id, an image URL and a title
 * into the arguments, and onCreateView unpacks them and binds mProjectProgressRV through
 * ButterKnife. onActivityCreated then installs a ProjectProgressAdapter that starts with an empty
 * list and receives the image URL and title. No request is made here. onDestroyView releases the
 * binding.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.ProjectProgressAdapter;
import com.lanvirio.app.hjl.h.model.ProjectProgressBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ProjectProgressFragment extends Fragment {

    @Bind(R.id.projectProgressRV)
    RecyclerView mProjectProgressRV;

    private String projectId;
    private ProjectProgressBean mProgressBean;
    private String url = "https://app.service.example/";
    private Gson gson;
    private String TAG = "ProjectProgressFragment";
    private ProjectProgressAdapter mAdapter;
    private String imgurl;
    private String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectprogress, container, false);

        Bundle bundle = getArguments();

        // These keys must match the ones newInstance writes; a fragment created without arguments
        // throws on these reads.
        imgurl = (String) bundle.get("url");
        title = (String) bundle.get("title");
        projectId = (String) bundle.get("projectId");
        // Binding right after inflation fills mProjectProgressRV before onActivityCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    public static ProjectProgressFragment newInstance(String projectId, String imgurl, String title) {

        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("url", imgurl);
        args.putString("title", title);
        ProjectProgressFragment projectProgressFragment = new ProjectProgressFragment();
        projectProgressFragment.setArguments(args);
        return projectProgressFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        mProjectProgressRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts from an empty raw ArrayList, so it holds no items yet; imgurl and
        // title are passed to it unchanged.
        mAdapter = new ProjectProgressAdapter(new ArrayList(), getActivity(), imgurl,title);
        mProjectProgressRV.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mProjectProgressRV through the generated binder, so the field must not be used
        // after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
