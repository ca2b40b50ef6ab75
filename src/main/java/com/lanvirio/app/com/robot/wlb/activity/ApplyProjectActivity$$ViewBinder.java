/*
 * Binds ApplyProjectActivity's ten view fields from the source by id and nulls them on unbind.
 * Each lookup uses findRequiredView, so a missing id fails bind. castView then converts the found
 * View to the field's declared type, such as EditText or CircleImageView.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class ApplyProjectActivity$$ViewBinder<T extends ApplyProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup; each value lives only between its find and
        // its cast.
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
        // Three edit fields: the name is later filled from the member response, while phone and
        // slogan are read on the apply click.
        view = finder.findRequiredView(source, R.id.et_member_name, "field 'mMemberName'");
        target.mMemberName = finder.castView(view, R.id.et_member_name, "field 'mMemberName'");
        view = finder.findRequiredView(source, R.id.et_contact_tel, "field 'mContactTel'");
        target.mContactTel = finder.castView(view, R.id.et_contact_tel, "field 'mContactTel'");
        view = finder.findRequiredView(source, R.id.et_slogan, "field 'mSlogan'");
        target.mSlogan = finder.castView(view, R.id.et_slogan, "field 'mSlogan'");
        // Four read-only text views, later filled from the project response.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.tv_activity_title, "field 'mActivityTitle'");
        target.mActivityTitle = finder.castView(view, R.id.tv_activity_title, "field 'mActivityTitle'");
        view = finder.findRequiredView(source, R.id.tv_organizer, "field 'mOraganizer'");
        target.mOraganizer = finder.castView(view, R.id.tv_organizer, "field 'mOraganizer'");
        view = finder.findRequiredView(source, R.id.tv_belong_city, "field 'mBelongCity'");
        target.mBelongCity = finder.castView(view, R.id.tv_belong_city, "field 'mBelongCity'");
        // The apply button must be bound here because onCreate attaches its click listener right
        // after binding.
        view = finder.findRequiredView(source, R.id.btn_apply, "field 'mApply'");
        target.mApply = finder.castView(view, R.id.btn_apply, "field 'mApply'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, ten in all.
        target.mTitleBar = null;
        target.mIcon = null;
        target.mMemberName = null;
        target.mContactTel = null;
        target.mSlogan = null;
        target.mName = null;
        target.mActivityTitle = null;
        target.mOraganizer = null;
        target.mBelongCity = null;
        target.mApply = null;
    }
}
