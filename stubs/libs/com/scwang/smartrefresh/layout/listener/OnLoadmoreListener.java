/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which is not served here: the
   load-more callback (1.0.x spelling with a lower-case "m"). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    /** Called once when the content has reached its end; the receiver calls finishLoadmore. */
    void onLoadmore(RefreshLayout refreshlayout);
}
