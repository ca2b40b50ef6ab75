package com.lanvirio.app.com.robot.wlb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the wlb fragments. Subclasses inflate and bind their view in onCreateView; once it is
 * created this runs the hooks in the order initView, initTitle, initData, setListener.
 * initTitle is optional, the others are required.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initTitle();
        initData();
        setListener();
    }

    public abstract void initView();

    public void initTitle() {
    }

    public abstract void initData();

    public abstract void setListener();
}
