package com.lcodecore.tkrefreshlayout;

/*
 * Stand-in for com.lcodecore.tkrefreshlayout's RefreshListenerAdapter (not served by the
 * registries): the callbacks TwinklingRefreshLayout makes, with empty defaults so callers override
 * only what they need (and may call super).
 *   void onRefresh(TwinklingRefreshLayout)  - pulled down past the header, or startRefresh()
 *   void onLoadMore(TwinklingRefreshLayout) - overridden by the app; never called, as loading more is off
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
