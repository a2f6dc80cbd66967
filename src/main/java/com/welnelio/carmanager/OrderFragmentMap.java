/*
 * Holds one list fragment for each of eight integer keys. SparseArray keeps keys sorted, so
 * valueAt indexes 0 to 7 map to keys -99, -98, 0, 2, 4, 102, 103, 105.
 */
package com.welnelio.carmanager;

import android.util.SparseArray;

class OrderFragmentMap extends SparseArray<OrderListFragment> {

	final OrderPagerAdapter adapter;

	OrderFragmentMap(OrderPagerAdapter adapter) {
		super();
		this.adapter = adapter;
		put(-99, new OrderListFragment());
		put(0, new OrderListFragment());
		put(2, new OrderListFragment());
		put(4, new OrderListFragment());
		put(-98, new OrderListFragment());
		put(102, new OrderListFragment());
		put(103, new OrderListFragment());
		put(105, new OrderListFragment());
	}
}
