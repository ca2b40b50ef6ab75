/*
 * Connects a SearchAdapter.ViewHolder to its row views. bind looks up R.id.text and R.id.lr in the
 * source, casts them and stores them in mText and mLr, and unbind clears both fields. Each id goes
 * through findRequiredView, so a layout lacking one of them makes bind fail instead of leaving the
 * field null.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

@SuppressWarnings("unchecked")
public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");

        view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
        target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");



    }

    @Override
    public void unbind(T target) {



        target.mText = null;


        target.mLr = null;



    }
}
