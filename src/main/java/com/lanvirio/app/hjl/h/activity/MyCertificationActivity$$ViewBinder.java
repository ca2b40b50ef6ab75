/*
 * Copies the certification screen's title bar, two text fields and submit button from the layout
 * into the activity's fields. It also wires the submit button so a click calls onViewClicked.
 * unbind clears the same four fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class MyCertificationActivity$$ViewBinder<T extends MyCertificationActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error that quotes the given description if the id is not
        // found, so each of these ids must exist in the layout that was set.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.et_identity_name, "field 'mIdenName'");
        target.mIdenName = finder.castView(view, R.id.et_identity_name, "field 'mIdenName'");
        view = finder.findRequiredView(source, R.id.et_identity_code, "field 'mIdenCode'");
        target.mIdenCode = finder.castView(view, R.id.et_identity_code, "field 'mIdenCode'");
        // One lookup feeds both the field and the click handler, so the description names both.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
        // The debouncing listener forwards each accepted click to the activity's submit handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views, so the activity must not use them
        // after unbinding.
        target.mTitleBar = null;
        target.mIdenName = null;
        target.mIdenCode = null;
        target.mSubmit = null;
    }
}
