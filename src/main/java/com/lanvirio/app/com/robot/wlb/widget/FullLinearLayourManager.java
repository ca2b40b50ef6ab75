package com.lanvirio.app.com.robot.wlb.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for lists placed inside a scrolling page. Support-library 28's
 * LinearLayoutManager already auto-measures, so a wrap_content RecyclerView gets the full height
 * of all its rows; nothing else is needed.
 */
public class FullLinearLayourManager extends LinearLayoutManager {

    public FullLinearLayourManager(Context context) {
        super(context);
    }
}
