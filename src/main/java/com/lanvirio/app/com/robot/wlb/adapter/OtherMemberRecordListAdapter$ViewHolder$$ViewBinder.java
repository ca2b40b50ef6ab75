/*
 * Fills the ten view fields of OtherMemberRecordListAdapter.ViewHolder from one record row: one
 * ImageView for the picture and nine TextViews, the last of which serves as the lucky-number
 * button. bind looks each id up in source and casts the view to the field's type, in the order the
 * fields are declared. unbind nulls all ten fields, so the holder drops its references to the row.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class OtherMemberRecordListAdapter$ViewHolder$$ViewBinder<T extends OtherMemberRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView does not allow an absent view, so a layout that lacks any of these ids makes
   * binding fail with an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_img, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_issueno, "field 'mIssueNo'");
    target.mIssueNo = finder.castView(view, R.id.tv_issueno, "field 'mIssueNo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.tv_product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.tv_member_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.tv_lucky_member_times, "field 'mLuckyMemberTimes'");
    target.mLuckyMemberTimes = finder.castView(view, R.id.tv_lucky_member_times, "field 'mLuckyMemberTimes'");
    view = finder.findRequiredView(source, R.id.tv_announce_time, "field 'mAnnounceTime'");
    target.mAnnounceTime = finder.castView(view, R.id.tv_announce_time, "field 'mAnnounceTime'");
    view = finder.findRequiredView(source, R.id.tv_once_expense, "field 'mOnceExpense'");
    target.mOnceExpense = finder.castView(view, R.id.tv_once_expense, "field 'mOnceExpense'");
    view = finder.findRequiredView(source, R.id.tv_order_times, "field 'mOrderTimes'");
    target.mOrderTimes = finder.castView(view, R.id.tv_order_times, "field 'mOrderTimes'");
    view = finder.findRequiredView(source, R.id.tv_lucky_no, "field 'mLuckyNo'");
    target.mLuckyNo = finder.castView(view, R.id.tv_lucky_no, "field 'mLuckyNo'");
    // btn_lucky_no is cast to TextView, the field's declared type, so any TextView subclass in the
    // layout, such as a Button, fits.
    view = finder.findRequiredView(source, R.id.btn_lucky_no, "field 'mGetLuckyNo'");
    target.mGetLuckyNo = finder.castView(view, R.id.btn_lucky_no, "field 'mGetLuckyNo'");
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mIssueNo = null;
    target.mProductName = null;
    target.mMemberName = null;
    target.mLuckyMemberTimes = null;
    target.mAnnounceTime = null;
    target.mOnceExpense = null;
    target.mOrderTimes = null;
    target.mLuckyNo = null;
    target.mGetLuckyNo = null;
  }
}
