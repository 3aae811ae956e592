/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout).
 * The served 2.0.6 kernel (com.scwang.smart.refresh.layout.SmartRefreshLayout) does the pulling,
 * the header/footer and the finish calls; this class only takes the 1.x listener types and hands
 * each pull on to them with this layout as the 1.x RefreshLayout. The static header/footer
 * creators, setEnableLoadMore, finishRefresh, finishLoadMore and setPrimaryColorsId are the
 * kernel's own.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }
}
