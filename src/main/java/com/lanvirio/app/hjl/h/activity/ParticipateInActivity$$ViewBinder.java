/*
 * Attaches ParticipateInActivity's title bar, tab strip, pager and root layout by id, casting each
 * found view to its field's type. unbind clears the same four fields. Each lookup is required, so
 * a layout missing one of the ids fails with that field's description.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class ParticipateInActivity$$ViewBinder<T extends ParticipateInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.activity_participant_record, "field 'mActivityParticipantRecord'");
    target.mActivityParticipantRecord = finder.castView(view, R.id.activity_participant_record, "field 'mActivityParticipantRecord'");
  }

  /**
   * Only the references are dropped. The pager's adapter and its tab links, which are set
   * elsewhere, are left untouched.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mActivityParticipantRecord = null;
  }
}
