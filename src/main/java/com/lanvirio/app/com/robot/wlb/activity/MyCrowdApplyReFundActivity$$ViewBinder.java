/*
 * Binds the refund screen's eight views from its layout onto the activity's fields, and clears
 * them again. ButterKnife calls bind after the layout is set and unbind when the activity is
 * released.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class MyCrowdApplyReFundActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.MyCrowdApplyReFundActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
        view = finder.findRequiredView(source, R.id.tv_project, "field 'mProject'");
        target.mProject = finder.castView(view, R.id.tv_project, "field 'mProject'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoney'");
        target.mMoney = finder.castView(view, R.id.tv_money, "field 'mMoney'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tv_times, "field 'mTimes'");
        target.mTimes = finder.castView(view, R.id.tv_times, "field 'mTimes'");
        view = finder.findRequiredView(source, R.id.tv_refund, "field 'mReFund'");
        target.mReFund = finder.castView(view, R.id.tv_refund, "field 'mReFund'");
        view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'mRefundMoney'");
        target.mRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'mRefundMoney'");
        view = finder.findRequiredView(source, R.id.btn_apply, "field 'mApply'");
        target.mApply = finder.castView(view, R.id.btn_apply, "field 'mApply'");
    }

    @Override
    public void unbind(T target) {
        target.mTitlebar = null;
        target.mProject = null;
        target.mMoney = null;
        target.mTitle = null;
        target.mTimes = null;
        target.mReFund = null;
        target.mRefundMoney = null;
        target.mApply = null;
    }
}
