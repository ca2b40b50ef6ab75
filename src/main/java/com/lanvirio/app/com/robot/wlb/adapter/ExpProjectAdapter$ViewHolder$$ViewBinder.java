/*
 * Connects each widget field of an ExpProjectAdapter.ViewHolder to the view with the matching id
 * inside a list item, then clears them on unbind. The holder's constructor calls ButterKnife.bind
 * with the item view, which leads to bind here with that view as source. The twelve lookups all
 * run against it, and unbind sets the same twelve fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ExpProjectAdapter$ViewHolder$$ViewBinder<T extends ExpProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, using the quoted field text in the message.
    // The item layout must therefore hold all twelve views, including iv_commment and ll_zan.
    view = finder.findRequiredView(source, R.id.iv_share_list_user_icon, "field 'mUserIcon'");
    // castView casts to the field's declared type, so a view of the wrong type fails here rather
    // than later in the adapter.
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
    // iv_commment fills mComment2, the comment icon that the adapter makes open the post's detail
    // page; ExpCommentAdapter's holder has no such field.
    view = finder.findRequiredView(source, R.id.iv_commment, "field 'mComment2'");
    target.mComment2 = finder.castView(view, R.id.iv_commment, "field 'mComment2'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'mllzan'");
    target.mllzan = finder.castView(view, R.id.ll_zan, "field 'mllzan'");
  }

  /**
   * Clearing every field lets the holder drop its references to the item's views.
   */
  @Override
  public void unbind(T target) {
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
    target.mComment2 = null;
    target.mllzan = null;
  }
}
