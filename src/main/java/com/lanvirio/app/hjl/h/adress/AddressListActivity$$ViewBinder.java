/*
 * Binds AddressListActivity's title bar and RecyclerView to the views with those ids in source;
 * binding fails with the quoted field name if either view is missing or has the wrong type. unbind
 * sets both fields back to null.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

// Generated code from Butter Knife. Do not modify!
public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mRecyclerView = null;
  }
}
