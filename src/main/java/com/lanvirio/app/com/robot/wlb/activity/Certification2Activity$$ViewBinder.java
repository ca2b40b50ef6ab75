/*
 * Connects Certification2Activity's title bar, two input fields and submit button to its layout
 * through ButterKnife, and sends submit taps to onViewClicked.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class Certification2Activity$$ViewBinder<T extends Certification2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source, failing with the quoted description if it is absent, then
   * cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_identity_name, "field 'mIdenName'");
    target.mIdenName = finder.castView(view, R.id.et_identity_name, "field 'mIdenName'");
    view = finder.findRequiredView(source, R.id.et_identity_code, "field 'mIdenCode'");
    target.mIdenCode = finder.castView(view, R.id.et_identity_code, "field 'mIdenCode'");
    // The submit view is looked up once and serves both as the field and as the click target, as
    // the combined description says.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the four view fields; the click listener stays on the submit view.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mIdenName = null;
    target.mIdenCode = null;
    target.mSubmit = null;
  }
}
