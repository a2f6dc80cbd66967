/*
 * Pager adapter that shows four order-list fragments, chosen from an eight-entry map by the
 * pager's orderType. The constructor assigns type and state to map entries by index: indexes 0 to
 * 3 get type 1 and indexes 4 to 7 get type 2.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.welnelio.carmanager.orders.OrderListActivity;

public class OrderPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Sets the number of pages per pager and the offset to the second half of the map.
	 */
	private static final int COUNT_PER_FRAGMENT = 4;
	private SparseArray<OrderListFragment> fragments;
	private int orderType;
	private int orderState;
	final OrderListActivity activity;

	public OrderPagerAdapter(OrderListActivity activity, FragmentManager fm, int orderType) {
		super(fm);
		this.activity = activity;
		this.orderType = orderType;
		fragments = new OrderFragmentMap(this);

		fragments.valueAt(0).setOrderType(1);
		fragments.valueAt(0).setOrderState(-99);
		fragments.valueAt(1).setOrderType(1);
		fragments.valueAt(1).setOrderState(0);
		fragments.valueAt(2).setOrderType(1);
		fragments.valueAt(2).setOrderState(2);
		fragments.valueAt(3).setOrderType(1);
		fragments.valueAt(3).setOrderState(4);
		fragments.valueAt(4).setOrderType(2);
		fragments.valueAt(4).setOrderState(-98);
		fragments.valueAt(5).setOrderType(2);
		fragments.valueAt(5).setOrderState(102);
		fragments.valueAt(6).setOrderType(2);
		fragments.valueAt(6).setOrderState(103);
		fragments.valueAt(7).setOrderType(2);
		fragments.valueAt(7).setOrderState(105);
	}

	@Override
	public int getCount() {
		return COUNT_PER_FRAGMENT;
	}

	@Override
	public Fragment getItem(int position) {
		// Type 1 uses indexes 0 to 3 directly; any other type adds 4. For example, type 2 page 1
		// returns valueAt(5), which was given state 102.
		OrderListFragment fragment = fragments.valueAt(orderType == 1 ? position : position
				+ COUNT_PER_FRAGMENT);
		Bundle arguments = new Bundle();
		LogUtil.d("ROBIN", "RBN FRAGMENT: %d %d %d", orderType, orderState, position);
		arguments.putInt(OrderListFragment.EXTRA_ORDER_TYPE, orderType);
		arguments.putInt(OrderListFragment.EXTRA_ORDER_STATE, orderState);
		return fragment;
	}
}
