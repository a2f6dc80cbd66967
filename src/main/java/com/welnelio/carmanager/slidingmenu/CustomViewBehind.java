package com.welnelio.carmanager.slidingmenu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The layer under the content that holds the menu, laid out along the right edge, as wide as the
 * screen less the behind offset. It is shown only while the content is moved aside, and its
 * children get touches only while the menu is open.
 */
public class CustomViewBehind extends ViewGroup {

	private View menu;
	private int behindOffset;
	private boolean childrenEnabled;

	public CustomViewBehind(Context context) {
		super(context);
		// Hidden until the content scrolls aside.
		setVisibility(INVISIBLE);
	}

	void setMenu(View view) {
		if (menu != null) {
			removeView(menu);
		}
		menu = view;
		addView(menu);
	}

	View getMenu() {
		return menu;
	}

	void setBehindOffset(int offset) {
		behindOffset = offset;
		requestLayout();
	}

	/** How far the content moves aside to show the whole menu. */
	int getBehindWidth() {
		// Gives 0 before layout, and 0 when the offset exceeds the width. For example, 1080 - 200
		// = 880.
		return Math.max(0, getWidth() - behindOffset);
	}

	/** Follows the content's scroll: visible while any of the menu shows. */
	void scrollBehindTo(int contentScrollX) {
		// Hides again as soon as the content's scroll returns to 0.
		setVisibility(contentScrollX > 0 ? VISIBLE : INVISIBLE);
	}

	public void setChildrenEnabled(boolean enabled) {
		childrenEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While the children are disabled, every touch is taken here and consumed, so the menu
		// cannot be tapped.
		return !childrenEnabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !childrenEnabled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (menu != null) {
			menu.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (menu != null) {
			int width = r - l;
			// Right-aligned within this layer. For example, left = 1080 - 880 = 200.
			menu.layout(width - menu.getMeasuredWidth(), 0, width, b - t);
		}
	}
}
