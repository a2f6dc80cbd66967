package com.welnelio.carmanager.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welnelio.carmanager.LayerTypeTask;

/**
 * A menu on the right, behind the content: opening it moves the content left, leaving the behind
 * offset of the content in view, with a shadow on the content's edge.
 */
public class SlidingMenu extends FrameLayout {

	private static final String TAG = "SlidingMenu";

	/** setMode: the menu is on the right (the only side this menu has). */
	public static final int RIGHT = 1;

	/** setTouchModeAbove: a swipe from the content's edge opens the menu. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** setTouchModeAbove: a swipe anywhere on the content opens the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	/** attachToActivity: the whole window (action bar included) slides. */
	public static final int SLIDING_WINDOW = 0;
	/** attachToActivity: only the content below the action bar slides. */
	public static final int SLIDING_CONTENT = 1;

	private final CustomViewAbove viewAbove;
	private final CustomViewBehind viewBehind;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		// FrameLayout draws children in the order added, so the behind layer draws under the
		// content. Touches reach the last-added view first, so the content sees them first.
		viewBehind = new CustomViewBehind(context);
		addView(viewBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		viewAbove = new CustomViewAbove(context);
		addView(viewAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// This wiring must happen before any scroll, because scrollTo on the content calls into
		// the behind layer.
		viewAbove.setCustomViewBehind(viewBehind);
	}

	/** The log tag. */
	public static String i() {
		return TAG;
	}

	/** Puts this menu into the activity, taking the window's or the content's view as content. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent;
		if (slideStyle == SLIDING_WINDOW) {
			parent = (ViewGroup) activity.getWindow().getDecorView();
		} else {
			parent = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		// The first child becomes the content. It must be removed first, because a view can have
		// only one parent.
		View child = parent.getChildAt(0);
		parent.removeView(child);
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// setContent also jumps to the closed state without animating.
		setContent(child);
	}

	public void setContent(View view) {
		viewAbove.setContent(view);
		showContent(false);
	}

	public View getContent() {
		return viewAbove.getContent();
	}

	public void setMenu(View view) {
		viewBehind.setMenu(view);
	}

	public View getMenu() {
		return viewBehind.getMenu();
	}

	/** There is one menu only; this version has no secondary menu. */
	public View getSecondaryMenu() {
		// Always null.
		return null;
	}

	/** The menu's side; this menu is always on the right. */
	public void setMode(int mode) {
		if (mode != RIGHT) {
			// Any other value, for example 0, throws.
			throw new IllegalStateException("SlidingMenu mode must be RIGHT");
		}
	}

	/** Where on the content a swipe may open the menu: TOUCHMODE_MARGIN or _FULLSCREEN. */
	public void setTouchModeAbove(int touchMode) {
		viewAbove.setTouchMode(touchMode);
	}

	/** Width (px) of the content left in view when the menu is open. */
	public void setBehindOffset(int offset) {
		viewBehind.setBehindOffset(offset);
	}

	public void setBehindOffsetRes(int resId) {
		// The dimension is converted to whole pixels.
		setBehindOffset(getResources().getDimensionPixelSize(resId));
	}

	/** The shadow the content casts on the menu at its edge. */
	public void setShadowDrawable(int resId) {
		viewAbove.setShadowDrawable(getResources().getDrawable(resId));
	}

	public void setShadowWidthRes(int resId) {
		viewAbove.setShadowWidth(getResources().getDimensionPixelSize(resId));
	}

	public void setSlidingEnabled(boolean enabled) {
		viewAbove.setSlidingEnabled(enabled);
	}

	public void showMenu() {
		showMenu(true);
	}

	public void showMenu(boolean animate) {
		viewAbove.setCurrentItem(2, animate);
	}

	/** The one menu sits on the right, where a secondary menu would be: same as showMenu. */
	public void showSecondaryMenu() {
		showSecondaryMenu(true);
	}

	public void showSecondaryMenu(boolean animate) {
		viewAbove.setCurrentItem(2, animate);
	}

	public void showContent() {
		showContent(true);
	}

	public void showContent(boolean animate) {
		viewAbove.setCurrentItem(1, animate);
	}

	public void toggle() {
		toggle(true);
	}

	public void toggle(boolean animate) {
		if (isMenuShowing()) {
			showContent(animate);
		} else {
			showMenu(animate);
		}
	}

	public boolean isMenuShowing() {
		return viewAbove.getCurrentItem() == 2;
	}

	/** Hardware layers while the content is part way open, none when it rests. */
	void manageLayers(float percentOpen) {
		// Does nothing until both the content and the menu are set.
		if (getContent() == null || getMenu() == null) {
			return;
		}
		// 0 (closed) and 1 (fully open) are resting states with no layer. Anything between, for
		// example 0.5, gets a hardware layer.
		int layerType = percentOpen > 0f && percentOpen < 1f ? View.LAYER_TYPE_HARDWARE
				: View.LAYER_TYPE_NONE;
		// Posts only on a change, so a drag does not post on every frame. Posting also moves the
		// change out of the scroll call.
		if (layerType != getContent().getLayerType()) {
			post(new LayerTypeTask(this, layerType));
		}
	}
}
