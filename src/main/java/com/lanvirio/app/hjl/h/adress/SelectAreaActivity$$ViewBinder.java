/*
 * Binds the title bar and the RecyclerView of SelectAreaActivity by id when the activity calls
 * ButterKnife.bind, and nulls both fields on unbind.
 */
package com.lanvirio.app.hjl.h.adress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        // castView converts the view to the field's RecyclerView type; a missing id throws,
        // quoting the field text.
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mTitlebar = null;
        target.mRecyclerView = null;
    }
}
