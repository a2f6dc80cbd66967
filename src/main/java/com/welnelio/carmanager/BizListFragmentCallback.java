/*
 * Passes the list view's pull-to-refresh and load-more gestures to the host activity of the
 * selection list fragment: refresh reloads the first page and load-more fetches the next one.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.mall.BizSelectionListFragment;

public class BizListFragmentCallback implements XListViewListener {
    final BizSelectionListFragment fragment;
    
    public BizListFragmentCallback(BizSelectionListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onRefresh() {
        BizSelectionListFragment.getHostActivity(fragment).reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        BizSelectionListFragment.getHostActivity(fragment).loadNextPage();
    }
}
