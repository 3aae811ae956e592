/*
 * Stand-in for the 1.x combined listener
 * (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener).
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
