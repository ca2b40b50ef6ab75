/*
 * Copies view references out of a row view into the eleven fields of an
 * ExpTopCommentAdapter.ViewHolder, and nulls them again. bind looks up each resource id in source
 * with findRequiredView and converts the result to the field's type with castView. The quoted
 * field name only labels the error ButterKnife raises when a view is absent or of the wrong type.
 * unbind clears the same eleven fields, so the holder no longer keeps those views.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ExpTopCommentAdapter$ViewHolder$$ViewBinder<T extends ExpTopCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom with one lookup and one cast per field. If a required view is missing,
     * the exception stops the method and leaves every field after it unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_share_list_user_icon, "field 'mUserIcon'");
        target.mUserIcon = finder.castView(view, R.id.iv_share_list_user_icon, "field 'mUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_share_list_user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.tv_share_list_user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.tv_share_list_create_time, "field 'mCreateTime'");
        target.mCreateTime = finder.castView(view, R.id.tv_share_list_create_time, "field 'mCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_share_content, "field 'mShareContent'");
        target.mShareContent = finder.castView(view, R.id.tv_share_content, "field 'mShareContent'");
        view = finder.findRequiredView(source, R.id.ll_img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.ll_img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.tv_uppraise, "field 'mUppraise'");
        target.mUppraise = finder.castView(view, R.id.tv_uppraise, "field 'mUppraise'");
        view = finder.findRequiredView(source, R.id.tv_commemt, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.tv_commemt, "field 'mComment'");
        view = finder.findRequiredView(source, R.id.ll_share_list, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.ll_share_list, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.ll_go_detail, "field 'mGoDetail'");
        target.mGoDetail = finder.castView(view, R.id.ll_go_detail, "field 'mGoDetail'");
        view = finder.findRequiredView(source, R.id.iv_zan, "field 'mZan'");
        target.mZan = finder.castView(view, R.id.iv_zan, "field 'mZan'");
        view = finder.findRequiredView(source, R.id.ll_zan, "field 'mllzan'");
        target.mllzan = finder.castView(view, R.id.ll_zan, "field 'mllzan'");
    }

    /**
     * After this, every bound field reads null until bind runs again, so code that touches them in
     * between throws a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.mUserIcon = null;
        target.mUserName = null;
        target.mCreateTime = null;
        target.mShareContent = null;
        target.mImg = null;
        target.mUppraise = null;
        target.mComment = null;
        target.mLinearLayout = null;
        target.mGoDetail = null;
        target.mZan = null;
        target.mllzan = null;
    }
}
