/*
 * Fills the four view fields of OtherMemberShareListAdapter.ViewHolder, an ImageView and three
 * TextViews, from one share row, and clears them again. bind finds each id in source and casts the
 * view to the field's type, and unbind nulls the four fields.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class OtherMemberShareListAdapter$ViewHolder$$ViewBinder<T extends OtherMemberShareListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a layout without one of them makes binding fail with an error naming
   * the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mShareTitle'");
    target.mShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mShareTitle'");
    view = finder.findRequiredView(source, R.id.tv_share_content, "field 'mShareContent'");
    target.mShareContent = finder.castView(view, R.id.tv_share_content, "field 'mShareContent'");
    view = finder.findRequiredView(source, R.id.tv_share_time, "field 'mShareTime'");
    target.mShareTime = finder.castView(view, R.id.tv_share_time, "field 'mShareTime'");
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mShareTitle = null;
    target.mShareContent = null;
    target.mShareTime = null;
  }
}
