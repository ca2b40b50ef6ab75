/*
 * Binds the nine @Bind fields of MyCrowdApplyDeliveryActivity to their views in source, and clears
 * them in unbind. Each view is looked up by id, checked to exist and cast to the field's declared
 * type before it is stored on target.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyCrowdApplyDeliveryActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.MyCrowdApplyDeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the layout
    // must hold all nine views.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mAdd'");
    target.mAdd = finder.castView(view, R.id.tv_add, "field 'mAdd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.tv_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.et_remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mApply'");
    target.mApply = finder.castView(view, R.id.btn_apply, "field 'mApply'");
    // The address row is bound like the others; the activity attaches its click listener later,
    // once the address request returns.
    view = finder.findRequiredView(source, R.id.ll_select_address, "field 'mSelectAddress'");
    target.mSelectAddress = finder.castView(view, R.id.ll_select_address, "field 'mSelectAddress'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set, which releases the views held by target.
    target.mTitlebar = null;
    target.mName = null;
    target.mPhone = null;
    target.mAdd = null;
    target.mTitle = null;
    target.mMoney = null;
    target.mRemark = null;
    target.mApply = null;
    target.mSelectAddress = null;
  }
}
