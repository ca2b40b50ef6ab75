/*
 * Copies the four views a TechnologyFragment needs from its inflated layout into the fragment's
 * package-private fields, and clears them again on unbind. Each lookup is required, so a layout
 * missing any of the ids makes bind fail, and the quoted field name is there for that error
 * message.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnologyFragment$$ViewBinder<T extends TechnologyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.technologyRV, "field 'mTechnologyRV'");
    target.mTechnologyRV = finder.castView(view, R.id.technologyRV, "field 'mTechnologyRV'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the fragment let go of its old views once its view is destroyed.
    target.mTechnologyRV = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mText = null;
  }
}
