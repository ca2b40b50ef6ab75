/*
 * Connects the twelve view fields of ShareDetailPageActivity to their layout ids and clears them
 * again, in the form ButterKnife's ViewBinder expects. bind looks up each id in source through the
 * finder, casts the view to the field's declared type and stores it on target. unbind sets the
 * same fields back to null. bind must therefore run before any of these fields is read, and unbind
 * should list exactly the fields that bind fills.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

/**
 * T is bounded by the activity type so the binder can assign its package-private fields directly,
 * which is possible because both classes share one package.
 */
public class ShareDetailPageActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.ShareDetailPageActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for every lookup. findRequiredView throws when an id is
     * absent, so the first missing or mistyped view stops binding and leaves every later field
     * unset. The quoted field name is only the label used in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_icon_url, "field 'mUserIcon'");
        target.mUserIcon = finder.castView(view, R.id.iv_icon_url, "field 'mUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_member_name, "field 'mMemberName'");
        target.mMemberName = finder.castView(view, R.id.tv_member_name, "field 'mMemberName'");
        view = finder.findRequiredView(source, R.id.tv_share_time, "field 'mShareTimes'");
        target.mShareTimes = finder.castView(view, R.id.tv_share_time, "field 'mShareTimes'");
        view = finder.findRequiredView(source, R.id.tv_share_content, "field 'mShareContent'");
        target.mShareContent = finder.castView(view, R.id.tv_share_content, "field 'mShareContent'");
        view = finder.findRequiredView(source, R.id.tv_top_comment, "field 'mTopComment'");
        target.mTopComment = finder.castView(view, R.id.tv_top_comment, "field 'mTopComment'");
        view = finder.findRequiredView(source, R.id.ll_praise, "field 'mGoPraise'");
        target.mGoPraise = finder.castView(view, R.id.ll_praise, "field 'mGoPraise'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mGoComment'");
        target.mGoComment = finder.castView(view, R.id.ll_comment, "field 'mGoComment'");
        view = finder.findRequiredView(source, R.id.tv_praise_sum, "field 'mPraiseSum'");
        target.mPraiseSum = finder.castView(view, R.id.tv_praise_sum, "field 'mPraiseSum'");
        view = finder.findRequiredView(source, R.id.tv_discuss_sum, "field 'mDiscussSum'");
        target.mDiscussSum = finder.castView(view, R.id.tv_discuss_sum, "field 'mDiscussSum'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        // mShareImg is the container that the activity later fills with one image view per URL
        // from the post response.
        view = finder.findRequiredView(source, R.id.ll_share_detail_img, "field 'mShareImg'");
        target.mShareImg = finder.castView(view, R.id.ll_share_detail_img, "field 'mShareImg'");
    }

    /**
     * Nulls every field that bind set, so after teardown the activity no longer holds its views,
     * and any read of these fields from then on sees null.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mUserIcon = null;
        target.mMemberName = null;
        target.mShareTimes = null;
        target.mShareContent = null;
        target.mTopComment = null;
        target.mGoPraise = null;
        target.mGoComment = null;
        target.mPraiseSum = null;
        target.mDiscussSum = null;
        target.mRecyclerView = null;
        target.mShareImg = null;
    }
}
