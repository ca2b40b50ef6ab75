/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which is not served here: the
   RefreshLayout interface with the members the app calls through it. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * What a pull-to-refresh / load-more layout offers to the screens and to its listeners.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableNestedScroll(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends the running refresh after delayed milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more after delayed milliseconds. */
    RefreshLayout finishLoadmore(int delayed);
}
