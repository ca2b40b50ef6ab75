/*
 * Shows one project's details. The project id passed in by newInstance is read in onCreateView,
 * and once the host activity exists, onActivityCreated posts it as a form to the project-introduce
 * endpoint. The reply is unwrapped twice: first as a TBDBean, then its msg string as a list of
 * ProjectDetails. That list goes to a new adapter on the UI thread through the host
 * TechnologyDetailActivity. Failed requests are only logged, and unparsable or empty replies are
 * logged or dropped, leaving the list empty.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;
import com.lanvirio.app.hjl.h.adapter.ProjectDetailsAdapter;
import com.lanvirio.app.hjl.h.model.ProjectDetails;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class ProjectDetailsFragment extends Fragment {
    private LinearLayout linearLayout;
    private RecyclerView recycleView;
    private ProjectDetailsAdapter projectDetailsAdapter;

    private String projectId;
    /**
     * Base path; initData appends the endpoint name get_project_introduce to it.
     */
    private String url = "https://app.store.example/project/";
    private Gson gson;
    private static String TAG = "ProjectDetailsFragment";
    /**
     * Set in onAttach, which runs before onActivityCreated, and used only to post the finished
     * list onto the UI thread.
     */
    private TechnologyDetailActivity mTechnologyDetailActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectdetail, container, false);

        recycleView = (RecyclerView) view.findViewById(R.id.projectRv);

        Bundle arguments = this.getArguments();
        // Arguments must already be set, as newInstance does; a fragment built with the plain
        // constructor has none, and this line then throws.
        projectId = (String) arguments.get("projectId");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a TechnologyDetailActivity, otherwise this cast throws
        // ClassCastException at attach time.
        mTechnologyDetailActivity = (TechnologyDetailActivity) context;
    }

    public static ProjectDetailsFragment newInstance(String projectId) {

        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        ProjectDetailsFragment projectDetailsFragment = new ProjectDetailsFragment();
        projectDetailsFragment.setArguments(args);
        return projectDetailsFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recycleView is already found by the time any response
        // arrives.
        initData();
    }

    private void initData() {
        Log.i(TAG, "initData: " + projectId);
        FormBody formBody = new FormBody
                .Builder()
                .add("projectId", projectId)
                .build();
        HttpUtil.sendFormPostRequest(url + "get_project_introduce", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; the RecyclerView gets no adapter and stays
                // empty.
                Log.i(TAG, "onFailure: " + "---");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                // Reads the whole body in one go; a response body can be consumed only once.
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    List<ProjectDetails> parsed = null;
                    try {
                        // The outer envelope carries the real payload as a JSON string in msg, so
                        // that string is parsed a second time below.
                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                        // Gson returns null for an empty body, which is then handled like a
                        // missing msg.
                        String data = tbdBean == null ? null : tbdBean.getMsg();

                        if (data != null) {
                            parsed = gson.fromJson(data, new TypeToken<List<ProjectDetails>>() {
                            }.getType());
                        }
                    } catch (JsonParseException e) {
                        // JsonParseException also covers Gson's syntax errors, so malformed JSON
                        // at either layer ends here without touching the UI.
                        Log.i(TAG, "onResponse: unparsable payload", e);
                        return;
                    }
                    // Reached when msg is absent or is itself the JSON literal null; nothing is
                    // shown in that case.
                    if (parsed == null) {
                        return;
                    }
                    final List<ProjectDetails> list = parsed;
                    Log.i(TAG, "onResponse: " + list.size());
                    // View changes must happen on the main thread, so they are posted there
                    // through the host activity.
                    mTechnologyDetailActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each successful reply builds a fresh adapter and layout manager
                            // rather than updating an existing one.
                            projectDetailsAdapter = new ProjectDetailsAdapter(list, getActivity());
                            recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recycleView.setAdapter(projectDetailsAdapter);
                        }
                    });
                }

            }
        });
    }
}
