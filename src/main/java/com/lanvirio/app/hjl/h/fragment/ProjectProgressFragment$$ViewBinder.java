/*
 * Binds the view with id projectProgressRV into ProjectProgressFragment's mProjectProgressRV
 * field, and clears that field again on unbind.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ProjectProgressFragment$$ViewBinder<T extends ProjectProgressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id; the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.projectProgressRV, "field 'mProjectProgressRV'");
        target.mProjectProgressRV = finder.castView(view, R.id.projectProgressRV, "field 'mProjectProgressRV'");
    }

    @Override
    public void unbind(T target) {
        target.mProjectProgressRV = null;
    }
}
