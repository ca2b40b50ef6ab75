/*
 * Wires the layout's views into the activity's fields. bind looks up each of seventeen ids in
 * source, casts the view to the field's type and stores it on the target. unbind later sets the
 * same fields back to null. Two views, kefuLayout and supportBtn, also get click listeners that
 * forward to the target's onViewClicked, which tells them apart by view id. bind only works once
 * the layout holding every id exists, since each lookup is required.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class TechnologyDetailActivity$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch slot: each pair of lines first resolves an id, then casts that
    // same view into the typed field.
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so
    // binding stops at that point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.target, "field 'mTarget'");
    target.mTarget = finder.castView(view, R.id.target, "field 'mTarget'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.complete, "field 'mComplete'");
    target.mComplete = finder.castView(view, R.id.complete, "field 'mComplete'");
    view = finder.findRequiredView(source, R.id.surplusDay, "field 'mSurplusDay'");
    target.mSurplusDay = finder.castView(view, R.id.surplusDay, "field 'mSurplusDay'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'mShareLayout'");
    target.mShareLayout = finder.castView(view, R.id.shareLayout, "field 'mShareLayout'");
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.kefuLayout, "field 'mKefuLayout' and method 'onViewClicked'");
    target.mKefuLayout = finder.castView(view, R.id.kefuLayout, "field 'mKefuLayout'");
    // The listener is set on the untyped view after the cast; the debouncing wrapper drops a
    // further click that arrives before the previous one has been dispatched, then passes the
    // clicked view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supportBtn, "field 'mSupportBtn' and method 'onViewClicked'");
    target.mSupportBtn = finder.castView(view, R.id.supportBtn, "field 'mSupportBtn'");
    // Same forwarding as the kefuLayout listener; both clicks land in one method and are told
    // apart only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supportLayout, "field 'mSupportLayout'");
    target.mSupportLayout = finder.castView(view, R.id.supportLayout, "field 'mSupportLayout'");
    view = finder.findRequiredView(source, R.id.coordinatorlayout, "field 'mCoordinatorlayout'");
    target.mCoordinatorlayout = finder.castView(view, R.id.coordinatorlayout, "field 'mCoordinatorlayout'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order, so the activity no longer holds
    // references to its views.
    target.mImg = null;
    target.mName = null;
    target.mTitle = null;
    target.mProgress = null;
    target.mTarget = null;
    target.mMoney = null;
    target.mComplete = null;
    target.mSurplusDay = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mShareLayout = null;
    target.mKefuLayout = null;
    target.mSupportBtn = null;
    target.mSupportLayout = null;
    target.mCoordinatorlayout = null;
    target.mWait = null;
    target.mTitlebar = null;
  }
}
