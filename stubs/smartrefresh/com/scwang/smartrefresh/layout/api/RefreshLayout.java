/*
 * Stand-in for the 1.x refresh layout interface (com.scwang.smartrefresh.layout.api.RefreshLayout)
 * that the 1.x listeners receive. Its operations are those of the served 2.0.6 kernel interface.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
