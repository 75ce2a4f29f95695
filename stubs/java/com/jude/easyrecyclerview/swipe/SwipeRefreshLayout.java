// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.jude.easyrecyclerview.swipe;

import android.content.Context;

/**
 * The library's own pull-to-refresh layout, returned by EasyRecyclerView.getSwipeToRefresh().
 * Callers use isRefreshing() and setColorSchemeColors(int...), which support-v4's layout provides.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }
}
