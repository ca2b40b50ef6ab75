/*
 * Copies the bank screen's title bar, the no-card panel with its button, the card-list panel and
 * its RecyclerView from the layout into the activity's fields. No click handlers are wired here.
 * unbind nulls all five fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class MyTiXianBankActivity$$ViewBinder<T extends MyTiXianBankActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup raises an error quoting the field description if its id is missing from the
        // layout set before binding.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
        view = finder.findRequiredView(source, R.id.bank_no, "field 'mBankNo'");
        target.mBankNo = finder.castView(view, R.id.bank_no, "field 'mBankNo'");
        view = finder.findRequiredView(source, R.id.btn_go_bank, "field 'mGoBank'");
        target.mGoBank = finder.castView(view, R.id.btn_go_bank, "field 'mGoBank'");
        view = finder.findRequiredView(source, R.id.bank_list, "field 'mBankList'");
        target.mBankList = finder.castView(view, R.id.bank_list, "field 'mBankList'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // After these assignments the activity must not use the views, since the fields are null.
        target.mTitlebar = null;
        target.mBankNo = null;
        target.mGoBank = null;
        target.mBankList = null;
        target.mRecyclerView = null;
    }
}
