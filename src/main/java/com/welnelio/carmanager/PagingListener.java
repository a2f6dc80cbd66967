/*
 * Lets fragments query paging state and load items by CUR_PAGE, PREV_PAGE or NEXT_PAGE mode.
 */
package com.welnelio.carmanager;

import java.util.List;

public interface PagingListener<T> {
	static final int CUR_PAGE = 1000;
	static final int PREV_PAGE = 1001;
	static final int NEXT_PAGE = 1002;

	int getCurrentPage();

	boolean hasPrevPage();

	boolean hasNextPage();

	List<PoiMarkerItem<T>> loadPage(int loadMode);
}
