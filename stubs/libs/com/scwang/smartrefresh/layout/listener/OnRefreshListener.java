/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which is not served here: the
   refresh callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called once for a pull-down gesture at the top; the receiver calls finishRefresh. */
    void onRefresh(RefreshLayout refreshlayout);
}
