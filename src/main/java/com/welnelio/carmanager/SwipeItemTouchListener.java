package com.welnelio.carmanager;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a swipe row: a tap opens the row's item (or closes the row when it is open); a
 * sideways drag slides the row and on release it snaps open (action view shown) or shut.
 */
public class SwipeItemTouchListener implements View.OnTouchListener {
	final SwipeListAdapter adapter;
	private final SwipeViewHolder holder;
	private final Object itemData;
	private float downX;
	private float downY;
	private final int touchSlop;

	public SwipeItemTouchListener(SwipeListAdapter adapter, SwipeViewHolder holder, Object itemData) {
		this.adapter = adapter;
		this.holder = holder;
		this.itemData = itemData;
		this.touchSlop = android.view.ViewConfiguration.get(adapter.context).getScaledTouchSlop();
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Any touch on this row first shuts the other open rows.
			adapter.closeOtherItems(holder);
			// The down is not consumed, so the row's scroll view still gets it and can start
			// dragging.
			return false;
		case MotionEvent.ACTION_MOVE:
			// With swiping off the row must not slide.
			return !adapter.swipeEnabled;
		case MotionEvent.ACTION_UP:
			// Movement under the touch slop on both axes counts as a tap.
			boolean tap = Math.abs(event.getX() - downX) < touchSlop
					&& Math.abs(event.getY() - downY) < touchSlop;
			if (tap) {
				if (holder.scrollView.getScrollX() != 0) {
					holder.scrollView.smoothScrollTo(0, 0);
				} else if (adapter.listener != null) {
					adapter.listener.onItemClick(itemData);
				}
				return true;
			}
			int actionWidth = holder.actionView.getWidth();
			holder.scrollView.smoothScrollTo(
					holder.scrollView.getScrollX() > actionWidth / 2 ? actionWidth : 0, 0);
			return true;
		default:
			return false;
		}
	}
}
