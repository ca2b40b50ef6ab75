/*
 * Wires the seven views of a top share row into a TopShareListAdapter.ShareListViewHolder during
 * ButterKnife.bind. These include the LinearLayout that the adapter fills with image views. On
 * unbind every field is set back to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class TopShareListAdapter$ShareListViewHolder$$ViewBinder<T extends TopShareListAdapter.ShareListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so list_item_share_top must contain all seven ids. A missing id,
    // or a view whose class differs from the field type, stops binding with an error naming the
    // quoted field.
    view = finder.findRequiredView(source, R.id.iv_share_list_user_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_share_list_user_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_list_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_share_list_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_share_list_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_share_list_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mPraise'");
    target.mPraise = finder.castView(view, R.id.tv_praise, "field 'mPraise'");
    view = finder.findRequiredView(source, R.id.tv_discuss, "field 'mDiscuss'");
    target.mDiscuss = finder.castView(view, R.id.tv_discuss, "field 'mDiscuss'");
    view = finder.findRequiredView(source, R.id.tv_try, "field 'mTry'");
    target.mTry = finder.castView(view, R.id.tv_try, "field 'mTry'");
    // mLinearLayout is bound only as a container. The image views inside it are added later by the
    // adapter and are not looked up here.
    view = finder.findRequiredView(source, R.id.ll_share_list_img, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_share_list_img, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIcon = null;
    target.mUserName = null;
    target.mContent = null;
    target.mPraise = null;
    target.mDiscuss = null;
    target.mTry = null;
    target.mLinearLayout = null;
  }
}
