/*
 * Connects AddAddressActivity's twelve @Bind view fields to the views of its inflated layout, and
 * later drops those references. bind looks up each id in source and casts the view to the field's
 * declared type. unbind sets the same twelve fields back to null, so the two lists must stay
 * matched whenever a field is added or removed.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

// Generated code from Butter Knife. Do not modify!
public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is not found in source, findRequiredView fails with an error that names the quoted
   * field. If the view has the wrong type, castView fails the same way. A layout missing any of
   * these twelve ids therefore cannot be bound at all. The activity calls ButterKnife.bind(this)
   * right after setContentView, which makes its inflated layout the source here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_postcode, "field 'mEtPostcode'");
    target.mEtPostcode = finder.castView(view, R.id.et_postcode, "field 'mEtPostcode'");
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'mTvSelectAddress'");
    target.mTvSelectAddress = finder.castView(view, R.id.tv_select_address, "field 'mTvSelectAddress'");
    view = finder.findRequiredView(source, R.id.show_select_address, "field 'mShowSelectAddress'");
    target.mShowSelectAddress = finder.castView(view, R.id.show_select_address, "field 'mShowSelectAddress'");
    view = finder.findRequiredView(source, R.id.ll_select_address, "field 'mLlSelectAddress'");
    target.mLlSelectAddress = finder.castView(view, R.id.ll_select_address, "field 'mLlSelectAddress'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'mEtDetailAddress'");
    target.mEtDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'mEtDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    target.mTvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    view = finder.findRequiredView(source, R.id.cbx_is_defail, "field 'mCbxIsDefail'");
    target.mCbxIsDefail = finder.castView(view, R.id.cbx_is_defail, "field 'mCbxIsDefail'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  /**
   * Clears the same twelve fields that bind filled, so the views can be collected; any access to
   * them afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mTextView = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtPostcode = null;
    target.mTvSelectAddress = null;
    target.mShowSelectAddress = null;
    target.mLlSelectAddress = null;
    target.mEtDetailAddress = null;
    target.mTvDetailAddress = null;
    target.mCbxIsDefail = null;
    target.mBtnSubmit = null;
  }
}
