/*
 * Wires the eleven views of a cart row into a ShopCarAdapter.ViewHolder. bind finds each id in the
 * source with findRequiredView, casts it to the field's type and assigns it. unbind sets the same
 * eleven fields back to null. Each cast must match the declared field type, which is a CheckBox,
 * ImageView, TextView, LinearLayout, Button or EditText. The field name given as the third
 * argument describes the field when a view cannot be found.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

@SuppressWarnings("unchecked")
public class ShopCarAdapter$ViewHolder$$ViewBinder<T extends ShopCarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Every id must exist in the row layout; a missing one makes bind fail at that lookup
        // rather than later when the field is used.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
        target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");

        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");

        view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
        target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");

        view = finder.findRequiredView(source, R.id.eachTimeTV, "field 'mEachTimeTV'");
        target.mEachTimeTV = finder.castView(view, R.id.eachTimeTV, "field 'mEachTimeTV'");

        view = finder.findRequiredView(source, R.id.allNeed, "field 'mAllNeed'");
        target.mAllNeed = finder.castView(view, R.id.allNeed, "field 'mAllNeed'");

        view = finder.findRequiredView(source, R.id.surplusTV, "field 'mSurplusTV'");
        target.mSurplusTV = finder.castView(view, R.id.surplusTV, "field 'mSurplusTV'");

        view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
        target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");

        view = finder.findRequiredView(source, R.id.reduceBtn, "field 'mReduceBtn'");
        target.mReduceBtn = finder.castView(view, R.id.reduceBtn, "field 'mReduceBtn'");

        view = finder.findRequiredView(source, R.id.ET, "field 'mET'");
        target.mET = finder.castView(view, R.id.ET, "field 'mET'");

        view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn'");
        target.mAddBtn = finder.castView(view, R.id.addBtn, "field 'mAddBtn'");

        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");

    }

    @Override
    public void unbind(T target) {

        // Clearing every field leaves the holder with no references to the row's views once it is
        // unbound.
        target.mCheckbox = null;
        target.mImg = null;
        target.mProductNameTV = null;
        target.mEachTimeTV = null;
        target.mAllNeed = null;
        target.mSurplusTV = null;
        target.mLr = null;
        target.mReduceBtn = null;
        target.mET = null;
        target.mAddBtn = null;
        target.mBtn = null;

    }
}
