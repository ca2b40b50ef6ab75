/*
 * Wires the points-mall screen's views for ButterKnife. bind looks up the title bar, tab layout
 * and view pager in source, casts each into the matching field of the target, and sends clicks on
 * the title bar to the target's onViewClicked. unbind clears all three fields. Every lookup is
 * required, so a layout missing any of these ids makes bind fail instead of leaving a field null.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class AllProductActivity$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.AllProductActivity>
        implements ButterKnife.ViewBinder<T>
{
    public AllProductActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The cast to TitleBar matches the field's declared type. The string names the field and
        // method in the error raised when the id is absent.
        View view3 = (View)finder.findRequiredView(source, R.id.titleBar, "field \'mTitleBar\' and method \'onViewClicked\'");
        target.mTitleBar = ((TitleBar)finder.castView(view3, R.id.titleBar, "field \'mTitleBar\'"));
        // A debouncing listener ignores a repeat tap while an earlier click is still being
        // handled.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        View view2 = (View)finder.findRequiredView(source, R.id.tablayout, "field \'mTablayout\'");
        target.mTablayout = ((TabLayout)finder.castView(view2, R.id.tablayout, "field \'mTablayout\'"));
        View view1 = (View)finder.findRequiredView(source, R.id.viewpager, "field \'mViewpager\'");
        target.mViewpager = ((ViewPager)finder.castView(view1, R.id.viewpager, "field \'mViewpager\'"));
    }

    @Override
    public void unbind(T target) {
        // Clearing the references keeps the target from holding views after its layout is gone.
        target.mTitleBar = null;
        target.mTablayout = null;
        target.mViewpager = null;
    }
}
