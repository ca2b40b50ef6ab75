/*
 * Binds the five views of a published welfare row to fields on its holder: image, product name,
 * lucky number, time and issue number. bind looks up each required id in source and casts the view
 * into its field. unbind nulls all five.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class StoreAdapter$WelfareAnnouncementAdapter$ViewHolderTwo$$ViewBinder<T extends StoreAdapter.WelfareAnnouncementAdapter.ViewHolderTwo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The img and productNameTV ids and field names match the publishing row, so both row
        // layouts must declare them.
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
        target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
        view = finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV'");
        target.mPhoneTV = finder.castView(view, R.id.phoneTV, "field 'mPhoneTV'");
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
        view = finder.findRequiredView(source, R.id.issuenoTv, "field 'mIssuenoTv'");
        target.mIssuenoTv = finder.castView(view, R.id.issuenoTv, "field 'mIssuenoTv'");
    }

    /**
     * Clears every field bind assigned. A holder used after this without a new bind has null
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mImg = null;
        target.mProductNameTV = null;
        target.mPhoneTV = null;
        target.mTimeTV = null;
        target.mIssuenoTv = null;
    }
}
