/*
 * Generated ButterKnife binder for MineIntegrationActivity. bind resolves the title bar, four
 * CommonItem rows and the "go" button by id and assigns them to the activity's fields. unbind
 * nulls the same six fields so the views can be released.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class MineIntegrationActivity$$ViewBinder<T extends MineIntegrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBarView'");
    target.mTitleBarView = finder.castView(view, R.id.titlebar, "field 'mTitleBarView'");
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ci_participation_record, "field 'mPartici'");
    target.mPartici = finder.castView(view, R.id.ci_participation_record, "field 'mPartici'");
    view = finder.findRequiredView(source, R.id.ci_gift_record, "field 'mGiftRecord'");
    target.mGiftRecord = finder.castView(view, R.id.ci_gift_record, "field 'mGiftRecord'");
    view = finder.findRequiredView(source, R.id.ci_play, "field 'mPlay'");
    target.mPlay = finder.castView(view, R.id.ci_play, "field 'mPlay'");
    view = finder.findRequiredView(source, R.id.ci_inter, "field 'mInter'");
    target.mInter = finder.castView(view, R.id.ci_inter, "field 'mInter'");
    view = finder.findRequiredView(source, R.id.btn_go_inter, "field 'mGoInter'");
    target.mGoInter = finder.castView(view, R.id.btn_go_inter, "field 'mGoInter'");
  }

  /**
   * Every field assigned in bind is reset here, one for one.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBarView = null;
    target.mPartici = null;
    target.mGiftRecord = null;
    target.mPlay = null;
    target.mInter = null;
    target.mGoInter = null;
  }
}
