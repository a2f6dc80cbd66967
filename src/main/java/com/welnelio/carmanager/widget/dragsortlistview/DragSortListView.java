/*
 * A ListView with long-press drag-to-reorder. trackPress watches each press and posts startDrag
 * after the long-press timeout, unless the finger moves or lifts first. beginDrag snapshots the
 * pressed row into a bitmap, hides the row and sets dragging. While dragging, the list takes every
 * touch, moves the copy with the finger, and draws it in dispatchDraw. endDrag restores the row
 * and reports the source and target as adapter positions with the headers removed.
 */
package com.welnelio.carmanager.widget.dragsortlistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.welnelio.carmanager.DropListener;

/**
 * ListView whose rows can be reordered: a long press lifts the row, it follows the finger as a
 * floating copy, and on release the DropListener gets the row's old and new adapter positions.
 */
public class DragSortListView extends ListView {

	private DropListener dropListener;
	/**
	 * Pixels a press may move in either direction before the pending long press is cancelled.
	 */
	private final int touchSlop;
	private final Paint floatPaint = new Paint();

	/**
	 * List position, headers included, under the last DOWN.
	 */
	private int pressPosition = INVALID_POSITION;
	private float downX;
	private float downY;
	private boolean dragging;
	private int dragFrom;
	private View dragRow;
	private Bitmap floatBitmap;
	/**
	 * Finger distance from the row's top at the press, so the copy does not jump when the drag
	 * starts.
	 */
	private float floatOffsetY;
	private float floatY;

	private final Runnable startDrag = new Runnable() {
		@Override
		public void run() {
			beginDrag();
		}
	};

	public DragSortListView(Context context) {
		this(context, null);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 200 of 255 makes the floating copy partly see-through.
		floatPaint.setAlpha(200);
	}

	public void setDropListener(DropListener listener) {
		this.dropListener = listener;
	}

	/** A data row (not a header or footer) at this list position. */
	private boolean isDataRow(int position) {
		if (position == INVALID_POSITION || getAdapter() == null) {
			return false;
		}
		int data = position - getHeaderViewsCount();
		// The list adapter's count includes headers and footers. With 2 headers, 1 footer and a
		// count of 10, list positions 2 to 8 are data rows.
		return data >= 0 && data < getAdapter().getCount() - getHeaderViewsCount()
				- getFooterViewsCount();
	}

	private int lastDataPosition() {
		// With a count of 10 and 1 footer, this is position 8.
		return getAdapter().getCount() - getFooterViewsCount() - 1;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (dragging) {
			// While dragging, the list keeps the whole gesture so rows do not get the moves.
			return true;
		}
		trackPress(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			trackPress(ev);
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The copy's top follows the finger, keeping the same offset as at the press.
			floatY = ev.getY() - floatOffsetY;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			endDrag(ev.getY());
			break;
		case MotionEvent.ACTION_CANCEL:
			// NaN tells endDrag to restore the row without reporting a drop.
			endDrag(Float.NaN);
			break;
		default:
			break;
		}
		return true;
	}

	private void trackPress(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			pressPosition = pointToPosition((int) downX, (int) downY);
			// Drops any drag still pending from an earlier press.
			removeCallbacks(startDrag);
			if (isDataRow(pressPosition)) {
				postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving past the slop means a scroll, so the pending drag is cancelled.
			if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
				removeCallbacks(startDrag);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(startDrag);
			break;
		default:
			break;
		}
	}

	private void beginDrag() {
		// Child index is the position minus the first visible one; null if the row has scrolled
		// out of view.
		dragRow = getChildAt(pressPosition - getFirstVisiblePosition());
		if (dragRow == null) {
			return;
		}
		dragging = true;
		dragFrom = pressPosition;
		// A zero-sized row cannot be drawn to a bitmap. The drag still runs, but no copy is drawn.
		if (dragRow.getWidth() > 0 && dragRow.getHeight() > 0) {
			floatBitmap = Bitmap.createBitmap(dragRow.getWidth(), dragRow.getHeight(),
					Bitmap.Config.ARGB_8888);
			dragRow.draw(new Canvas(floatBitmap));
		}
		floatOffsetY = downY - dragRow.getTop();
		floatY = dragRow.getTop();
		dragRow.setVisibility(View.INVISIBLE);
		// The pressed row must not also count as a click once the drag ends.
		cancelPendingInputEvents();
		setPressed(false);
		invalidate();
	}

	private void endDrag(float y) {
		dragging = false;
		if (dragRow != null) {
			dragRow.setVisibility(View.VISIBLE);
		}
		dragRow = null;
		floatBitmap = null;
		invalidate();
		if (Float.isNaN(y) || dropListener == null) {
			return;
		}
		// downX is used for the lookup; only the drop height matters.
		int to = pointToPosition((int) downX, (int) y);
		if (!isDataRow(to)) {
			// Above the first row or below the last one (or on a header/footer).
			to = y < getHeight() / 2f ? getHeaderViewsCount() : lastDataPosition();
		}
		// Header count is subtracted from both. With 1 header, a drag from position 3 to 6 reports
		// onDrop(2, 5).
		dropListener.onDrop(dragFrom - getHeaderViewsCount(), to - getHeaderViewsCount());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragging && floatBitmap != null) {
			// Drawn after the rows so the copy sits on top, at the left edge.
			canvas.drawBitmap(floatBitmap, 0, floatY, floatPaint);
		}
	}
}
