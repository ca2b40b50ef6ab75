/*
 * Abstract base for a tab menu; subclasses give a tab count plus tab and menu views per position;
 * open and close hooks do nothing by default.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseMenuAdapter {

    public abstract int getCount();

    public abstract View getTabView(int position, ViewGroup parent);

    public abstract View getMenuView(int position, ViewGroup parent);

    public void menuOpen(View menuView) {
    }


    public void menuClose(View menuView) {
    }
}
