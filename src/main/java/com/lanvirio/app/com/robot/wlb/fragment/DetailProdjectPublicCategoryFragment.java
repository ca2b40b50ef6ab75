/*
 * Shows a centred placeholder text in a TextView built in code, so no layout file is needed. With
 * the view fully built in onCreateView, the hooks that BaseFragment runs afterwards are all left
 * empty.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvirio.app.com.robot.wlb.util.DensityUtils;

/**
 * "爱心公益" tab of DetailProjectActivity. No request serves this tab, so it only shows that
 * there is no content yet.
 */
public class DetailProdjectPublicCategoryFragment extends BaseFragment {

    /**
     * Attaches an empty Bundle, so getArguments() is non-null for fragments made here.
     */
    public static DetailProdjectPublicCategoryFragment newInstance() {
        DetailProdjectPublicCategoryFragment fragment = new DetailProdjectPublicCategoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        // Converts 32dp to pixels for the screen's density, so the padding keeps the same physical
        // size across devices.
        int padding = DensityUtils.dp2px(getActivity(), 32);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText("暂无内容");
        return textView;
    }

    /**
     * No views to look up; the TextView is fully set up in onCreateView.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }
}
