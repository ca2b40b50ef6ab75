/*
 * Wires the nine views of a share row into a ShareListAdapter.ShareListViewHolder during
 * ButterKnife.bind. These are the author icon and name, the post text, three image slots, and the
 * praise, discuss and try labels. unbind sets every field back to null, so the holder no longer
 * refers to the row's views.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ShareListAdapter$ShareListViewHolder$$ViewBinder<T extends ShareListAdapter.ShareListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so list_item_share must contain all nine ids. A missing id stops
    // binding with an error naming the quoted field. castView also fails when a view's class
    // differs from the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_share_list_user_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_share_list_user_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_list_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_share_list_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_share_list_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_share_list_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.iv1_share_list, "field 'mImage1'");
    target.mImage1 = finder.castView(view, R.id.iv1_share_list, "field 'mImage1'");
    view = finder.findRequiredView(source, R.id.iv2_share_list, "field 'mImage2'");
    target.mImage2 = finder.castView(view, R.id.iv2_share_list, "field 'mImage2'");
    view = finder.findRequiredView(source, R.id.iv3_share_list, "field 'mImage3'");
    target.mImage3 = finder.castView(view, R.id.iv3_share_list, "field 'mImage3'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mPraise'");
    target.mPraise = finder.castView(view, R.id.tv_praise, "field 'mPraise'");
    view = finder.findRequiredView(source, R.id.tv_discuss, "field 'mDiscuss'");
    target.mDiscuss = finder.castView(view, R.id.tv_discuss, "field 'mDiscuss'");
    view = finder.findRequiredView(source, R.id.tv_try, "field 'mTry'");
    target.mTry = finder.castView(view, R.id.tv_try, "field 'mTry'");
  }

  @Override
  public void unbind(T target) {
    // Exactly the fields filled in bind are nulled here. A field added to bind needs a matching
    // line in this method.
    target.mIcon = null;
    target.mUserName = null;
    target.mContent = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mPraise = null;
    target.mDiscuss = null;
    target.mTry = null;
  }
}
