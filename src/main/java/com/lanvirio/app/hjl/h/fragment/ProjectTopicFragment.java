/*
 * Fragment that inflates fragment_projecttopic and looks up its projectPicRv RecyclerView;
 * newInstance stores a project id in the arguments under the key projectId.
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

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.ProjectDetailAdapter;
import com.lanvirio.app.hjl.h.model.ProjectTopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the projectPicRv list. initData, which would fill it with ProjectTopicBean entries, is
 * never called, so the list stays empty.
 */
public class ProjectTopicFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private List<ProjectTopicBean> mProjectTopicBeanList;
    private ProjectDetailAdapter projectAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projecttopic, container, false);
        // Found by id here; initData dereferences this field, so it could only run after
        // onCreateView.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.projectPicRv);
        return view;
    }

    public static ProjectTopicFragment newInstance(String projectId) {

        Bundle args = new Bundle();
        // Uses the same projectId key that ProjectDetailsFragment and ProjectProgressFragment read
        // back.
        args.putString("projectId", projectId);
        ProjectTopicFragment projectTopicFragment = new ProjectTopicFragment();
        projectTopicFragment.setArguments(args);
        return projectTopicFragment;
    }

    private void initData() {
        // Each call builds a new list of four entries that share identical fields and the drawable
        // R.drawable.a.
        mProjectTopicBeanList = new ArrayList<>();
        ProjectTopicBean p1 = new ProjectTopicBean("111", "222222222", R.drawable.a, "5", "1");
        ProjectTopicBean p2 = new ProjectTopicBean("111", "222222222", R.drawable.a, "5", "1");
        ProjectTopicBean p3 = new ProjectTopicBean("111", "222222222", R.drawable.a, "5", "1");
        ProjectTopicBean p4 = new ProjectTopicBean("111", "222222222", R.drawable.a, "5", "1");
        mProjectTopicBeanList.add(p1);
        mProjectTopicBeanList.add(p2);
        mProjectTopicBeanList.add(p3);
        mProjectTopicBeanList.add(p4);

        // getActivity() is null while the fragment is detached, so this adapter and layout manager
        // setup needs the fragment attached.
        projectAdapter = new ProjectDetailAdapter(mProjectTopicBeanList, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(projectAdapter);
    }
}
