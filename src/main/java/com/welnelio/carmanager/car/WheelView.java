/*
 * A scrolling picker that stacks fixed-height text rows in one vertical LinearLayout: offset blank
 * rows, one row per item, then offset blank rows again. onMeasure fixes the height at offset * 2 +
 * 1 rows, so scrolling to k * itemHeight puts item k in the middle row. Every scroll step
 * recolours the rows. When a touch ends, settleCheck polls the scroll position every 50 ms until
 * it stops changing, then rounds it to a whole row, scrolls there and reports that row to the
 * listener.
 */
package com.welnelio.carmanager.car;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple text wheel: a scroll view of rows with offset blank rows above and below, so the chosen
 * row sits in the middle. After a scroll it snaps to the nearest row and tells the listener.
 */
public class WheelView extends ScrollView {

	/** Told of the row the wheel settled on (index into the items given to setItems). */
	public interface OnWheelViewListener {
		/**
		 * The index is clamped to 0..items.size() - 1, and this is not called while the wheel has
		 * no items.
		 */
		void onSelected(int selectedIndex, String item);
	}

	/**
	 * Converted to pixels once, in the constructor; all scroll arithmetic uses the pixel value in
	 * itemHeight.
	 */
	private static final int ITEM_HEIGHT_DP = 40;
	private static final int SELECTED_COLOR = Color.parseColor("#0288ce");
	private static final int UNSELECTED_COLOR = Color.parseColor("#bbbbbb");

	private final LinearLayout rows;
	private final int itemHeight;
	/**
	 * A private copy, so setOffset can rebuild the rows without the caller's list.
	 */
	private List<String> items = new ArrayList<String>();
	/**
	 * The default of 1 shows three rows: one blank, the selected item, one blank.
	 */
	private int offset = 1;
	private OnWheelViewListener listener;
	/**
	 * The scroll position seen at the previous check; settleCheck treats an unchanged value as a
	 * stopped scroll.
	 */
	private int lastScrollY;

	/** Checks every 50 ms whether the scroll has stopped, then snaps. */
	private final Runnable settleCheck = new Runnable() {
		@Override
		public void run() {
			// The position moved during the last 50 ms, so a fling is still running; record it and
			// check again later.
			if (lastScrollY != getScrollY()) {
				lastScrollY = getScrollY();
				postDelayed(this, 50);
				return;
			}
			// Rounds to the nearest row. With itemHeight 120 px and scrollY 190, remainder 70 > 60
			// gives index 2 and a scroll to 240; a remainder of exactly 60 rounds down.
			int remainder = lastScrollY % itemHeight;
			int index = lastScrollY / itemHeight;
			if (remainder > itemHeight / 2) {
				index++;
			}
			smoothScrollTo(0, index * itemHeight);
			// The row colours catch up through onScrollChanged while smoothScrollTo animates.
			select(index);
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		// At density 3, 40 dp becomes 120 px; the cast drops any fraction.
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
				getResources().getDisplayMetrics());
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView takes a single direct child, so every row goes into this layout.
		addView(rows);
	}

	/** Number of blank rows above and below the items (rows shown = offset * 2 + 1). */
	public void setOffset(int offset) {
		this.offset = offset;
		// With no items there is nothing to rebuild; onMeasure still reads the new offset on the
		// next layout.
		if (!items.isEmpty()) {
			setItems(items);
		}
	}

	public void setItems(List<String> items) {
		// Copying the list keeps indexes stable if the caller later changes its own list.
		this.items = new ArrayList<String>(items);
		rows.removeAllViews();
		for (int i = 0; i < offset; i++) {
			rows.addView(createRow(""));
		}
		for (String item : this.items) {
			rows.addView(createRow(item));
		}
		for (int i = 0; i < offset; i++) {
			rows.addView(createRow(""));
		}
		// Puts the first item in the middle row without telling the listener.
		scrollTo(0, 0);
		refreshColors();
		// Makes onMeasure recompute the height from the current offset.
		requestLayout();
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		this.listener = listener;
	}

	private TextView createRow(String text) {
		TextView row = new TextView(getContext());
		row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				itemHeight));
		row.setSingleLine(true);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		row.setGravity(Gravity.CENTER);
		row.setText(text);
		return row;
	}

	private void select(int index) {
		index = Math.max(0, Math.min(items.size() - 1, index));
		refreshColors();
		if (listener != null && !items.isEmpty()) {
			listener.onSelected(index, items.get(index));
		}
	}

	private void refreshColors() {
		// Uses the same rounding as settleCheck, so the highlighted row is the one a stop would
		// snap to. The child index adds offset to skip the leading blank rows: with offset 1 and
		// scrollY 0, child 1 (the first item) is highlighted.
		int middle = getScrollY() / itemHeight + (getScrollY() % itemHeight > itemHeight / 2 ? 1 : 0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			((TextView) rows.getChildAt(i)).setTextColor(i == middle + offset ? SELECTED_COLOR
					: UNSELECTED_COLOR);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is forced whatever the parent allows; the width spec passes through
		// unchanged.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1),
				MeasureSpec.EXACTLY));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		refreshColors();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only a lifted or cancelled finger starts the polling, because a fling can keep scrolling
		// after the finger is up.
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			lastScrollY = getScrollY();
			// Removing the pending check first keeps repeated lifts from stacking several checks.
			removeCallbacks(settleCheck);
			postDelayed(settleCheck, 50);
		}
		return super.onTouchEvent(ev);
	}
}
