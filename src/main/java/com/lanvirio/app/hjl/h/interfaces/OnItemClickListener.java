/*
 * Callback for an item click, giving the clicked view, position and tag.
 */
package com.lanvirio.app.hjl.h.interfaces;

import android.view.View;

public interface OnItemClickListener {
    public void OnItemClick(View v, int position, String tag);
}
