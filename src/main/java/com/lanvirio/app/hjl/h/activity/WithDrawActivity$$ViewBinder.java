/*
 * Binds WithDrawActivity's five view fields to views in the inflated layout, looked up by id, and
 * routes taps on the go-to-bank button to the activity's onViewClicked. unbind clears the same
 * five fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for each lookup, so each cast and listener must follow its own
        // findRequiredView call before the next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is absent from the layout, so every bound id must
        // exist in the activity's content view.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.bank_list, "field 'mBankList'");
        target.mBankList = finder.castView(view, R.id.bank_list, "field 'mBankList'");
        // The same view gets both the field cast and the click listener, so the button field and
        // the click target are always one widget.
        view = finder.findRequiredView(source, R.id.btn_go_bank, "field 'mBtnGoBank' and method 'onViewClicked'");
        target.mBtnGoBank = finder.castView(view, R.id.btn_go_bank, "field 'mBtnGoBank'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.bank_no, "field 'mBankNo'");
        target.mBankNo = finder.castView(view, R.id.bank_no, "field 'mBankNo'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listener set in bind stays on the button.
        target.mTitlebar = null;
        target.mRecyclerView = null;
        target.mBankList = null;
        target.mBtnGoBank = null;
        target.mBankNo = null;
    }
}
