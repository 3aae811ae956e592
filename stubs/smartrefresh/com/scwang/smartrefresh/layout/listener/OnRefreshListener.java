/*
 * Stand-in for the 1.x pull-to-refresh listener (com.scwang.smartrefresh.layout.listener.OnRefreshListener).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
