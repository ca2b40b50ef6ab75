/*
 * Fills a RaiseListAdapter.ViewHolder's ten view fields from a row view, and empties them again.
 * bind looks up each id in source through the finder and casts the result into the matching field.
 * unbind sets the same ten fields back to null. ButterKnife.bind in the holder's constructor
 * reaches bind, so the fields are set before onBindViewHolder reads them.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class RaiseListAdapter$ViewHolder$$ViewBinder<T extends RaiseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted field text names the
    // failing field in that error. castView reports a view of the wrong type in the same way.
    view = finder.findRequiredView(source, R.id.cardview, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.cardview, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.tv_member_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mApplyTime'");
    target.mApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'mApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mSlogan'");
    target.mSlogan = finder.castView(view, R.id.tv_slogan, "field 'mSlogan'");
    view = finder.findRequiredView(source, R.id.tv_issueno, "field 'mIssueno'");
    target.mIssueno = finder.castView(view, R.id.tv_issueno, "field 'mIssueno'");
    view = finder.findRequiredView(source, R.id.pb_participate_percent, "field 'mpbParticipatePercent'");
    target.mpbParticipatePercent = finder.castView(view, R.id.pb_participate_percent, "field 'mpbParticipatePercent'");
    view = finder.findRequiredView(source, R.id.tv_participate_percent, "field 'mParticipatePercent'");
    target.mParticipatePercent = finder.castView(view, R.id.tv_participate_percent, "field 'mParticipatePercent'");
    view = finder.findRequiredView(source, R.id.tv_total_part, "field 'mTotalPart'");
    target.mTotalPart = finder.castView(view, R.id.tv_total_part, "field 'mTotalPart'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'mSurplus'");
    target.mSurplus = finder.castView(view, R.id.tv_surplus, "field 'mSurplus'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's references to the row views. A holder used after
    // this throws NullPointerException on its first view access.
    target.mCardView = null;
    target.mIcon = null;
    target.mMemberName = null;
    target.mApplyTime = null;
    target.mSlogan = null;
    target.mIssueno = null;
    target.mpbParticipatePercent = null;
    target.mParticipatePercent = null;
    target.mTotalPart = null;
    target.mSurplus = null;
  }
}
