package com.welnelio.carmanager.widget.filterlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welnelio.carmanager.R;

import java.util.ArrayList;

/**
 * The letters of a PinnedHeaderListView's sections, drawn top to bottom at the list's right edge.
 * Touching a letter moves the list to that section and shows the letter as a preview. The list
 * lays it out, draws it and hands it the touches (in the list's coordinates).
 */
public class IndexBarView extends View {

	private PinnedHeaderListView listView;
	private ArrayList<String> listItems;
	private ArrayList<Integer> sectionPositions;
	private final Paint paint;
	private final int barMargin;
	private final int barWidth;
	private boolean indexing;

	public IndexBarView(Context context) {
		this(context, null);
	}

	public IndexBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		barMargin = getResources().getDimensionPixelSize(R.dimen.index_bar_view_margin);
		barWidth = getResources().getDimensionPixelSize(R.dimen.index_bar_view_width);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GRAY);
		paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.index_bar_view_text_size));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * @param listItems the list's rows, section letters included
	 * @param sectionPositions the rows that are section letters
	 */
	public void setData(PinnedHeaderListView listView, ArrayList<String> listItems,
			ArrayList<Integer> sectionPositions) {
		this.listView = listView;
		this.listItems = listItems;
		this.sectionPositions = sectionPositions;
		invalidate();
	}

	int getBarMargin() {
		return barMargin;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is fixed. Height is the given height less one margin at the top and one at the
		// bottom.
		setMeasuredDimension(barWidth, MeasureSpec.getSize(heightMeasureSpec) - 2 * barMargin);
	}

	private int sectionCount() {
		return sectionPositions == null ? 0 : sectionPositions.size();
	}

	private float sectionHeight() {
		// Each letter gets an equal slice, so 26 sections on a 520 px bar get 20 px each. With no
		// sections the slice is 0.
		return sectionCount() == 0 ? 0 : (float) getHeight() / sectionCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float height = sectionHeight();
		for (int i = 0; i < sectionCount(); i++) {
			String letter = listItems.get(sectionPositions.get(i));
			// Slice middle plus half the text size. With 20 px slices and 12 px text, the first
			// baseline is at 16.
			float y = height * i + (height + paint.getTextSize()) / 2;
			canvas.drawText(letter, getWidth() / 2f, y, paint);
		}
	}

	/** True when the point (in the list's coordinates) is on the bar. */
	boolean contains(float x, float y) {
		// getLeft/getTop are in the parent's coordinates, matching the list's touch points. With
		// no sections the bar never takes a touch.
		return sectionCount() > 0 && x >= getLeft() && x <= getRight() && y >= getTop()
				&& y <= getBottom();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (contains(ev.getX(), ev.getY())) {
				indexing = true;
				selectSection(ev.getY());
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (indexing) {
				selectSection(ev.getY());
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (indexing) {
				indexing = false;
				// Only the preview is hidden. The list stays at the last chosen section.
				listView.hidePreview();
				return true;
			}
			return false;
		default:
			// Other actions, such as extra pointers, are consumed only while indexing.
			return indexing;
		}
	}

	private void selectSection(float y) {
		// y is in the list's coordinates, hence the subtraction. With top 5 and 20 px slices, y 45
		// gives index 2. The clamp makes drags above or below the bar pick the first or last
		// letter.
		int index = (int) ((y - getTop()) / sectionHeight());
		index = Math.max(0, Math.min(sectionCount() - 1, index));
		int position = sectionPositions.get(index);
		listView.showPreview(listItems.get(position));
		// sectionPositions index listItems only, so the list's header count is added.
		listView.setSelection(position + listView.getHeaderViewsCount());
	}
}
