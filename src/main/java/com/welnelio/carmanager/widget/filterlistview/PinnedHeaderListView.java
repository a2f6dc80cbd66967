/*
 * A ListView that draws three extra views it lays out itself and does not add as children: a
 * pinned section header, an IndexBarView and a letter preview. configureHeaderView asks the
 * wrapped PinnedHeaderAdapter for the first row's state, fills the header and moves it up when the
 * next section's row pushes against it. onMeasure and onLayout size and place all three views.
 * dispatchDraw paints them over the rows. Touches on the index bar are intercepted and handed to
 * the bar, which calls showPreview and hidePreview.
 */
package com.welnelio.carmanager.widget.filterlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that draws, over its rows, the header of the section at the top (pinned), an index bar
 * on the right and, while the bar is touched, a preview of the chosen letter in the middle.
 * The adapter drives the pinned header from its scroll callback through configureHeaderView.
 */
public class PinnedHeaderListView extends ListView {

	/** Header hidden (no section above the first row). */
	public static final int PINNED_HEADER_GONE = 0;
	/** Header shown at the top. */
	public static final int PINNED_HEADER_VISIBLE = 1;
	/** Header shown, pushed up by the next section's row. */
	public static final int PINNED_HEADER_PUSHED_UP = 2;

	/** What a list needs from its adapter to draw the pinned header. */
	public interface PinnedHeaderAdapter {
		/**
		 * Returns one of the PINNED_HEADER_* values for an adapter position, headers excluded.
		 */
		int getPinnedHeaderState(int position);

		/**
		 * Fills the header view with the section label for the given adapter position.
		 */
		void configurePinnedHeader(View header, int position);
	}

	/**
	 * Never added as a child; this list measures, lays out and draws it.
	 */
	private View headerView;
	/**
	 * Set only by configureHeaderView; dispatchDraw skips the header while it is false.
	 */
	private boolean headerVisible;
	/**
	 * Taken from the header's measured size in onMeasure and used for every layout call.
	 */
	private int headerWidth;
	private int headerHeight;
	private IndexBarView indexBarView;
	private View previewView;
	private boolean previewVisible;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		headerView = view;
		if (view != null) {
			// Fading edges are turned off once a header is set.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	public void setIndexBarView(IndexBarView view) {
		indexBarView = view;
		requestLayout();
	}

	public void setPreviewView(View view) {
		previewView = view;
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Sets up the header for the new data at once, without waiting for a scroll.
		configureHeaderView(getFirstVisiblePosition());
	}

	/** Shows the preview with the given text (a TextView preview) until hidePreview. */
	public void showPreview(String text) {
		if (previewView == null) {
			return;
		}
		// A preview that is not a TextView is shown without a text change.
		if (previewView instanceof TextView) {
			((TextView) previewView).setText(text);
		}
		previewVisible = true;
		// Remeasures, since new text may change the preview's size, then redraws it.
		requestLayout();
		invalidate();
	}

	public void hidePreview() {
		previewVisible = false;
		invalidate();
	}

	/** Positions the pinned header for the first visible list position (headers included). */
	public void configureHeaderView(int position) {
		if (headerView == null || !(getAdapterForSections() instanceof PinnedHeaderAdapter)) {
			return;
		}
		PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) getAdapterForSections();
		// List header rows above the data give a negative value, and the pinned header is hidden
		// there.
		int adapterPosition = position - getHeaderViewsCount();
		int state = adapterPosition < 0 ? PINNED_HEADER_GONE : adapter.getPinnedHeaderState(adapterPosition);
		switch (state) {
		case PINNED_HEADER_GONE:
			headerVisible = false;
			break;
		case PINNED_HEADER_VISIBLE:
			adapter.configurePinnedHeader(headerView, adapterPosition);
			// Lays out again only if the header has moved.
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case PINNED_HEADER_PUSHED_UP:
			adapter.configurePinnedHeader(headerView, adapterPosition);
			View firstView = getChildAt(0);
			// With a header height of 40 and the first row's bottom at 25, y is -15, so the header
			// spans -15 to 25. A bottom of 40 or more keeps it at 0.
			int bottom = firstView == null ? headerHeight : firstView.getBottom();
			int y = bottom < headerHeight ? bottom - headerHeight : 0;
			if (headerView.getTop() != y) {
				headerView.layout(0, y, headerWidth, headerHeight + y);
			}
			headerVisible = true;
			break;
		// An unknown state leaves headerVisible unchanged.
		default:
			break;
		}
		invalidate();
	}

	private ListAdapter getAdapterForSections() {
		// ListView wraps the caller's adapter once headers or footers exist, so the
		// PinnedHeaderAdapter check is made on the wrapped one.
		ListAdapter adapter = getAdapter();
		if (adapter instanceof android.widget.HeaderViewListAdapter) {
			adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
		if (indexBarView != null) {
			measureChild(indexBarView, widthMeasureSpec, heightMeasureSpec);
		}
		if (previewView != null) {
			measureChild(previewView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			// Reset to the top first; configureHeaderView may then move it for a pushed-up state.
			headerView.layout(0, 0, headerWidth, headerHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
		if (indexBarView != null) {
			int width = indexBarView.getMeasuredWidth();
			int margin = indexBarView.getBarMargin();
			// Inset by the margin on the right, top and bottom. A 480×800 list with a 30 px bar
			// and a 10 px margin gives 440, 10, 470, 790.
			indexBarView.layout(getMeasuredWidth() - width - margin, margin,
					getMeasuredWidth() - margin, getMeasuredHeight() - margin);
		}
		if (previewView != null) {
			int w = previewView.getMeasuredWidth();
			int h = previewView.getMeasuredHeight();
			// Centred: a 100×100 preview in a 480×800 list spans 190, 350 to 290, 450.
			int left = (getMeasuredWidth() - w) / 2;
			int top = (getMeasuredHeight() - h) / 2;
			previewView.layout(left, top, left + w, top + h);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the rows, in this order, so the preview is on top of the bar and the header.
		super.dispatchDraw(canvas);
		if (headerView != null && headerVisible) {
			drawChild(canvas, headerView, getDrawingTime());
		}
		if (indexBarView != null) {
			drawChild(canvas, indexBarView, getDrawingTime());
		}
		if (previewView != null && previewVisible) {
			drawChild(canvas, previewView, getDrawingTime());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Touches on the bar are taken from the rows; contains is false when there are no
		// sections.
		if (indexBarView != null && indexBarView.contains(ev.getX(), ev.getY())) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The bar sees every event first and keeps it from DOWN inside the bar until UP or CANCEL;
		// otherwise the list handles the event.
		if (indexBarView != null && indexBarView.onTouchEvent(ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
