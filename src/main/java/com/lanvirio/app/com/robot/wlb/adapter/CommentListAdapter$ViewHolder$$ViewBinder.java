/*
 * Connects the nine views of a comment row to a CommentListAdapter.ViewHolder. Each view is found
 * by id in the source view, cast to its declared field type and stored. Lookups run in field
 * order, so the first absent id stops binding, and unbind sets all nine fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class CommentListAdapter$ViewHolder$$ViewBinder<T extends CommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_member_icon, "field 'mMemberIcon'");
    target.mMemberIcon = finder.castView(view, R.id.iv_member_icon, "field 'mMemberIcon'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.tv_member_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'mCommentTime'");
    target.mCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'mCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_rela_member_name, "field 'mRelaMemberName'");
    target.mRelaMemberName = finder.castView(view, R.id.tv_rela_member_name, "field 'mRelaMemberName'");
    view = finder.findRequiredView(source, R.id.tv_rela_content, "field 'mRelaContent'");
    target.mRelaContent = finder.castView(view, R.id.tv_rela_content, "field 'mRelaContent'");
    // The ll3 container is bound as a LinearLayout because the adapter shows or hides it as the
    // quoted-comment block.
    view = finder.findRequiredView(source, R.id.ll3, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll3, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_rela, "field 'mRela'");
    target.mRela = finder.castView(view, R.id.tv_rela, "field 'mRela'");
    // tv_lou receives the floor number that the adapter derives from the row position.
    view = finder.findRequiredView(source, R.id.tv_lou, "field 'mLou'");
    target.mLou = finder.castView(view, R.id.tv_lou, "field 'mLou'");
  }

  /**
   * Clearing every field drops the holder's references to the row views while the holder object
   * itself may still exist.
   */
  @Override public void unbind(T target) {
    target.mMemberIcon = null;
    target.mMemberName = null;
    target.mCommentTime = null;
    target.mContent = null;
    target.mRelaMemberName = null;
    target.mRelaContent = null;
    target.mLinearLayout = null;
    target.mRela = null;
    target.mLou = null;
  }
}
