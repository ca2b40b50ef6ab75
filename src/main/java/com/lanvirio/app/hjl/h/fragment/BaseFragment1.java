/*
 * A framework android.app.Fragment whose onCreateView only defers to the superclass, which returns
 * null, so it shows no view unless a subclass overrides onCreateView.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
