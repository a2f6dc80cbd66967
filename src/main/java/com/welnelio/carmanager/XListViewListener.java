package com.welnelio.carmanager;

/**
 * Callbacks that a list uses to ask its owner to refresh its data or to load more items.
 */
public interface XListViewListener {
	/**
	 * 刷新
	 */
	public void onRefresh();

	/**
	 * 加载更多
	 */
	public void onLoadMore();
}
