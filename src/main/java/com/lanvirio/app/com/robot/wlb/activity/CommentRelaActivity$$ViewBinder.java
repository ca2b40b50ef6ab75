/*
 * Looks up the title bar, comment input and submit button of CommentRelaActivity by resource id
 * and casts each into the matching field; unbind sets the same three fields back to null so the
 * activity stops holding those views.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import com.lanvirio.app.R;

public class CommentRelaActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.CommentRelaActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so the
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.et_comment_content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.et_comment_content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit'");
        target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
    }

    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mContent = null;
        target.mSubmit = null;
    }
}
