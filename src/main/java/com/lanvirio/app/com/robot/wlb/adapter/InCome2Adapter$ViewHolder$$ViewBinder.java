/*
 * Fills the three TextView fields of an InCome2Adapter.ViewHolder from a row view, and clears them
 * in unbind. Each id is found with findRequiredView and cast to the field's type. A missing view
 * raises an error named after the quoted field.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class InCome2Adapter$ViewHolder$$ViewBinder<T extends InCome2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mCreateTime'");
        target.mCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTotalMoney'");
        target.mTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'mTotalMoney'");
        view = finder.findRequiredView(source, R.id.tv_interest, "field 'mInterest'");
        target.mInterest = finder.castView(view, R.id.tv_interest, "field 'mInterest'");
    }

    /**
     * The fields stay null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mCreateTime = null;
        target.mTotalMoney = null;
        target.mInterest = null;
    }
}
