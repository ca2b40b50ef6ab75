/*
 * Finds the view with id recyclerView in the inflated layout and stores it in the fragment's
 * mRecyclerView field on bind, throwing if it is missing, and nulls the field again on unbind.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class DetailProjectStoryCategoryFragment$$ViewBinder<T extends DetailProjectStoryCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
