/*
 * Holds the content view and moves it sideways by scrolling itself, uncovering the behind layer,
 * which setCustomViewBehind must supply before any scroll because scrollTo and setCurrentItem call
 * into it. Page 1 rests at scroll 0 and page 2 at the behind width; setCurrentItem jumps or
 * animates there, and every scrollTo updates the behind layer and the parent SlidingMenu's layer
 * types. A gesture is tracked from ACTION_DOWN, intercepted once it passes the touch slop, dragged
 * within 0 to the behind width and, on release, settled on whichever page the scroll is closer to.
 */
package com.welnelio.carmanager.slidingmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welnelio.carmanager.ChildrenLockOnScrollListener;
import com.welnelio.carmanager.SimplePageChangeListener;

/**
 * The content layer. It scrolls left to uncover the menu: page 1 shows the content, page 2 the
 * menu. A leftward swipe (from the right edge, or anywhere, per touch mode) opens the menu; while it is open the content takes no
 * touches, a tap on it closes the menu and a drag moves it.
 */
public class CustomViewAbove extends ViewGroup {

	/**
	 * Converted to pixels in the constructor; at density 2, 30 dp becomes 60 px.
	 */
	private static final int EDGE_DP = 30;
	/**
	 * Length of the open and close animation in milliseconds.
	 */
	private static final int SCROLL_DURATION = 250;

	private View content;
	private CustomViewBehind viewBehind;
	/** Enables the menu's children when the menu page is selected, disables them otherwise. */
	private final SimplePageChangeListener internalPageChangeListener = new ChildrenLockOnScrollListener(this);
	private int currentPage = 1;
	private boolean slidingEnabled = true;
	private int touchMode = SlidingMenu.TOUCHMODE_MARGIN;
	private Drawable shadowDrawable;
	private int shadowWidth;
	/**
	 * Null whenever no animation is running; onSizeChanged relies on this.
	 */
	private ValueAnimator animator;

	private final int touchSlop;
	private final int edgeWidth;
	private float downX;
	private float lastX;
	/**
	 * tracking means this gesture may move the content; dragging means it has moved past the touch
	 * slop.
	 */
	private boolean tracking;
	private boolean dragging;

	public CustomViewAbove(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		edgeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EDGE_DP,
				getResources().getDisplayMetrics());
	}

	public static CustomViewBehind viewBehindOf(CustomViewAbove viewAbove) {
		return viewAbove.viewBehind;
	}

	void setCustomViewBehind(CustomViewBehind behind) {
		viewBehind = behind;
	}

	void setContent(View view) {
		// The previous content is removed first, so the layer never holds more than one content
		// child.
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(content);
	}

	View getContent() {
		return content;
	}

	void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	void setShadowDrawable(Drawable drawable) {
		shadowDrawable = drawable;
		invalidate();
	}

	void setShadowWidth(int width) {
		shadowWidth = width;
		invalidate();
	}

	void setTouchMode(int mode) {
		touchMode = mode;
	}

	int getCurrentItem() {
		return currentPage;
	}

	/** Page 2 (menu) or 1 (content); anything above 1 counts as the menu. */
	void setCurrentItem(int page, boolean animate) {
		// Clamps the page: 0 or negatives become 1, 3 or more become 2.
		page = page >= 2 ? 2 : 1;
		if (page != currentPage) {
			currentPage = page;
			// The listener fires only on a real page change, not on repeated calls for the same
			// page.
			internalPageChangeListener.onPageSelected(page);
		}
		// With a 1080 px wide behind layer and a 200 px offset, the menu page sits at scroll 880.
		int dest = page == 2 ? viewBehind.getBehindWidth() : 0;
		// Before the first layout the width is 0, so the scroll jumps instead of animating.
		if (animate && getWidth() > 0) {
			smoothScrollTo(dest);
		} else {
			stopAnimation();
			scrollTo(dest, 0);
		}
	}

	private void stopAnimation() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	private void smoothScrollTo(int dest) {
		// A running animation is cancelled first so two animators never drive the scroll at once.
		stopAnimation();
		animator = ValueAnimator.ofInt(getScrollX(), dest);
		animator.setDuration(SCROLL_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame goes through the scrollTo override, so the behind layer and the layer
				// types follow the animation.
				scrollTo((Integer) animation.getAnimatedValue(), 0);
			}
		});
		animator.start();
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
		// The behind layer becomes visible as soon as the scroll is above 0.
		viewBehind.scrollBehindTo(x);
		int width = viewBehind.getBehindWidth();
		// The width check avoids dividing by zero; a scroll of 440 over 880 reports 0.5 open.
		if (getParent() instanceof SlidingMenu && width > 0) {
			((SlidingMenu) getParent()).manageLayers((float) x / width);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps an open menu open at its new width.
		post(new Runnable() {
			@Override
			public void run() {
				// Posted so it runs after layout has set the new behind width; skipped during an
				// animation so the two don't fight.
				if (animator == null) {
					scrollTo(currentPage == 2 ? viewBehind.getBehindWidth() : 0, 0);
				}
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With the menu open, touches on the uncovered menu go to the layer behind.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && currentPage == 2
				&& ev.getX() >= getWidth() - getScrollX()) {
			// The content's visible right edge is at width minus scroll; with width 1080 and
			// scroll 880, touches at x 200 or more fall on the menu.
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Gesture state is reset on every down event.
			downX = lastX = ev.getX();
			dragging = false;
			if (currentPage == 2) {
				tracking = true;
				// With the menu open, every gesture is taken from the content's children, so a tap
				// can close the menu.
				return true;
			}
			// In margin mode with width 1080 and a 60 px edge, only a down at x 1020 or more is
			// tracked; any other touch mode tracks nothing.
			tracking = touchMode == SlidingMenu.TOUCHMODE_FULLSCREEN
					|| (touchMode == SlidingMenu.TOUCHMODE_MARGIN && ev.getX() >= getWidth() - edgeWidth);
			return false;
		case MotionEvent.ACTION_MOVE:
			// Only a leftward move past the slop is intercepted here; rightward moves stay with
			// the children.
			if (tracking && !dragging && downX - ev.getX() > touchSlop) {
				dragging = true;
				// lastX is reset so the drag starts from this point without a jump.
				lastX = ev.getX();
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!tracking) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true on down keeps the rest of the gesture coming here.
			return true;
		case MotionEvent.ACTION_MOVE:
			// Here the slop check counts either direction, unlike the intercept check.
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				stopAnimation();
				// Moving the finger left makes lastX minus x positive, so the scroll grows and the
				// menu opens further.
				int x = getScrollX() + (int) (lastX - ev.getX());
				scrollTo(Math.max(0, Math.min(viewBehind.getBehindWidth(), x)), 0);
			}
			lastX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (dragging) {
				dragging = false;
				// With a behind width of 880, release at 500 opens the menu and release at 400
				// closes it.
				setCurrentItem(getScrollX() > viewBehind.getBehindWidth() / 2 ? 2 : 1, true);
			} else if (currentPage == 2) {
				// A tap without a drag on the open content closes the menu.
				setCurrentItem(1, true);
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (content != null) {
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (content != null) {
			// The content always fills the layer at 0,0; it moves only by scrolling.
			content.layout(0, 0, r - l, b - t);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The shadow falls from the content's right edge onto the menu.
		if (shadowDrawable != null && shadowWidth > 0 && content != null) {
			// The canvas is scrolled, so the content's right edge lands on its visible edge and
			// the shadow sits just over the menu.
			shadowDrawable.setBounds(content.getRight(), 0, content.getRight() + shadowWidth, getHeight());
			shadowDrawable.draw(canvas);
		}
	}
}
