/*
 * Inflates whichever layout resource id it is created with, passed through the arguments Bundle so
 * the id survives the fragment being recreated.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page of Test2Activity that only shows the layout it was created with.
 */
public class MyCrowdFundingFragment extends Fragment {

    /**
     * Key of the layout id in the arguments Bundle.
     */
    private static final String ARG_LAYOUT = "layout";

    public static Fragment newInstance(int layoutRes) {
        MyCrowdFundingFragment fragment = new MyCrowdFundingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires creation through newInstance; without arguments getArguments() is null and this
        // throws. attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
    }
}
