/*
 * Binds AdultOneselfActivity's title bar and RecyclerView fields to views found by id in source,
 * casting each to its declared type; unbind sets both fields back to null. A missing id makes bind
 * throw an exception naming the quoted field.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AdultOneselfActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.AdultOneselfActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
