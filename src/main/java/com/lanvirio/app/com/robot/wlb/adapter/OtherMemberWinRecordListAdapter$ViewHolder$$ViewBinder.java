/*
 * Binds the views of one OtherMemberWinRecordListAdapter.ViewHolder. bind looks up eight child
 * views of a row by resource id and stores each one in the matching holder field, and unbind
 * clears those same fields. The string passed with each lookup names the field in the error
 * ButterKnife raises when a view is missing or has the wrong type.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class OtherMemberWinRecordListAdapter$ViewHolder$$ViewBinder<T extends OtherMemberWinRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_img, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_issueno, "field 'mIssueNo'");
    target.mIssueNo = finder.castView(view, R.id.tv_issueno, "field 'mIssueNo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.tv_product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.tv_lucky_number, "field 'mLuckyNum'");
    target.mLuckyNum = finder.castView(view, R.id.tv_lucky_number, "field 'mLuckyNum'");
    view = finder.findRequiredView(source, R.id.tv_announce_time, "field 'mAnnounceTime'");
    target.mAnnounceTime = finder.castView(view, R.id.tv_announce_time, "field 'mAnnounceTime'");
    view = finder.findRequiredView(source, R.id.tv_once_expense, "field 'mOnceExpense'");
    target.mOnceExpense = finder.castView(view, R.id.tv_once_expense, "field 'mOnceExpense'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'mTimes'");
    target.mTimes = finder.castView(view, R.id.tv_times, "field 'mTimes'");
    // btn_lucky_no is cast to the TextView type of mGetLuckyNo, so the view in the layout must be
    // a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_lucky_no, "field 'mGetLuckyNo'");
    target.mGetLuckyNo = finder.castView(view, R.id.btn_lucky_no, "field 'mGetLuckyNo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above releases the holder's references to the row's views.
    target.mIcon = null;
    target.mIssueNo = null;
    target.mProductName = null;
    target.mLuckyNum = null;
    target.mAnnounceTime = null;
    target.mOnceExpense = null;
    target.mTimes = null;
    target.mGetLuckyNo = null;
  }
}
