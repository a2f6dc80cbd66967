/*
 * Draws a vertical column of adapter item views centred on the current index and moves them by a
 * pixel offset, scrollingOffset, which drags, flings and animations all change through doScroll.
 * doScroll turns each whole item height of offset into a change of the current item, reports it to
 * the changing listeners, and keeps the leftover fraction as the drawing offset. A drag or fling
 * that ends off-centre is followed by justify, which animates the rest either back to zero or on
 * to the neighbouring item. The first movement and the end of that final settle mark one scrolling
 * session for the scrolling listeners. The row height comes from measuring item 0.
 */
package com.welnelio.carmanager.widget.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.welnelio.carmanager.OnWheelChangedListener;
import com.welnelio.carmanager.OnWheelScrollListener;
import com.welnelio.carmanager.TextWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items with the current one in the middle. It is dragged or flung and always
 * settles on an item; tapping an item above or below scrolls to it. Changing listeners hear every
 * change of the current item; scrolling listeners hear when a drag or fling starts and ends.
 */
public class WheelView extends View {

	/**
	 * Fallback row height, used when item 0 is missing or measures to zero height; onMeasure
	 * converts it to px with the display density.
	 */
	private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
	/**
	 * Duration in ms of a tap or setCurrentItem scroll; justify uses half of it.
	 */
	private static final int SCROLL_DURATION = 400;

	private TextWheelAdapter adapter;
	/**
	 * Item views built by the adapter, cached per index and cleared only when a new adapter is
	 * set. They are built with no convertView and no parent.
	 */
	private final SparseArray<View> itemViews = new SparseArray<View>();
	private int currentItem;
	private int visibleItems = 5;
	/**
	 * Row height in px, set in onMeasure and zero until the first measure. While it is zero,
	 * doScroll does nothing, taps are ignored and an animated setCurrentItem jumps instead.
	 */
	private int itemHeight;
	/** How far the items are moved down from their rest place, in px. */
	private float scrollingOffset;
	/**
	 * True from the first movement until a justifying animation ends, so each session reports
	 * exactly one start and one finish.
	 */
	private boolean scrollingPerformed;

	private Drawable wheelBackground;
	private Drawable wheelForeground;
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private final GestureDetector gestureDetector;
	private final Scroller flingScroller;
	/**
	 * The running scroll animation, or null. Its end listener compares against this field to tell
	 * whether it was replaced or stopped.
	 */
	private ValueAnimator animator;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		flingScroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				stopAnimation();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				doScroll(-distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Only the end distance and duration are taken from the Scroller. velocityY, in
				// px/s, sets the total travel, and the wide bounds keep that travel from being
				// clipped. The animator then replays the travel with its own deceleration.
				flingScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2,
						Integer.MAX_VALUE / 2);
				startScrolling();
				animateScroll(flingScroller.getFinalY(), flingScroller.getDuration(), false);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (itemHeight > 0) {
					// Counts the rows from the centre to the tap, rounded. With itemHeight 40 in a
					// 200 px view, a tap at y 175 gives round(75 / 40) = 2, so the wheel moves two
					// items on.
					int items = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
					if (items != 0) {
						setCurrentItem(currentItem + items, true);
					}
				}
				return true;
			}
		});
	}

	public void setViewAdapter(TextWheelAdapter adapter) {
		this.adapter = adapter;
		itemViews.clear();
		invalidate();
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** Moves to the item (ignored when out of range), at once or scrolling there. */
	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		if (animated && itemHeight > 0) {
			startScrolling();
			// Distance that leaves the target centred: items move down to reach lower indexes, and
			// the current fractional offset is cancelled. From item 2 with offset 10 to item 5 at
			// height 40, this is -(3 * 40) - 10 = -130 px.
			animateScroll(-(index - currentItem) * itemHeight - scrollingOffset, SCROLL_DURATION, true);
		} else {
			// A jump drops any partial offset so the new item is drawn exactly centred.
			scrollingOffset = 0;
			changeCurrentItem(index);
			invalidate();
		}
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setWheelBackground(int resource) {
		wheelBackground = getResources().getDrawable(resource);
		invalidate();
	}

	public void setWheelForeground(int resource) {
		wheelForeground = getResources().getDrawable(resource);
		invalidate();
	}

	/** Colours of the shading at the top and bottom edges, from the edge inwards. */
	public void setShadowColor(int start, int middle, int end) {
		int[] colors = new int[] { start, middle, end };
		topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private void changeCurrentItem(int index) {
		int old = currentItem;
		currentItem = index;
		// Loops over a copy, so a listener can add listeners while it is being notified.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, index);
		}
	}

	private void startScrolling() {
		if (!scrollingPerformed) {
			scrollingPerformed = true;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrollingPerformed) {
			scrollingPerformed = false;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}

	/** Moves the items by delta px, making a passed item current. */
	private void doScroll(float delta) {
		if (adapter == null || itemHeight == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		scrollingOffset += delta;
		// Counts the whole items passed, truncated towards zero. At height 40, an offset of 95
		// passes 2 items and an offset of -95 passes -2, leaving 15 or -15 px.
		int passed = (int) (scrollingOffset / itemHeight);
		int position = currentItem - passed;
		// Near either end, the passed count is cut to the items that exist, and the extra offset
		// is kept. For example, at item 1 with offset 95 and height 40, passed becomes 1 and the
		// offset becomes 55, which the clamp below cuts to 20.
		if (position < 0) {
			passed = currentItem;
			position = 0;
		} else if (position >= count) {
			passed = currentItem - count + 1;
			position = count - 1;
		}
		float offset = scrollingOffset - passed * itemHeight;
		// With an empty adapter the position ends up as -1, and it is not made current.
		if (position != currentItem && position >= 0) {
			changeCurrentItem(position);
		}
		// Past the first or last item the wheel stretches at most half an item.
		if (position == 0 && offset > itemHeight / 2f) {
			offset = itemHeight / 2f;
		} else if (position == count - 1 && offset < -itemHeight / 2f) {
			offset = -itemHeight / 2f;
		}
		scrollingOffset = offset;
		invalidate();
	}

	private void stopAnimation() {
		if (animator != null) {
			// Cleared before cancel, so the end callback that cancel triggers sees a different
			// animator and neither settles nor finishes.
			ValueAnimator running = animator;
			animator = null;
			running.cancel();
		}
	}

	private void animateScroll(float distance, int duration, final boolean justifying) {
		stopAnimation();
		final ValueAnimator scroll = ValueAnimator.ofFloat(0f, distance);
		scroll.setDuration(Math.max(duration, 1));
		scroll.setInterpolator(new DecelerateInterpolator());
		scroll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			// The animated value already applied. Each update scrolls only the difference, so item
			// changes happen along the way, and a touch that stops the animation keeps the offset
			// reached.
			private float last;

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				doScroll(value - last);
				last = value;
			}
		});
		scroll.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// An animation that was replaced or stopped ends silently; only the current one
				// may settle the wheel or finish the session.
				if (animator != scroll) {
					return;
				}
				animator = null;
				// After a settle, the offset is zeroed to clear any float remainder. After a
				// fling, the wheel still has to settle.
				if (justifying) {
					scrollingOffset = 0;
					finishScrolling();
				} else {
					justify();
				}
			}
		});
		animator = scroll;
		scroll.start();
	}

	/** Settles on the nearest item. */
	private void justify() {
		if (adapter == null) {
			return;
		}
		// By default the wheel goes back to rest; past half an item it goes on to the neighbour,
		// unless the current item is at that end. At height 40, an offset of 25 gives 40 - 25 =
		// 15, which brings the previous item to the centre, while an offset of 15 gives -15, back
		// to rest.
		float distance = -scrollingOffset;
		if (scrollingOffset > itemHeight / 2f && currentItem > 0) {
			distance = itemHeight - scrollingOffset;
		} else if (scrollingOffset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
			distance = -itemHeight - scrollingOffset;
		}
		animateScroll(distance, SCROLL_DURATION / 2, true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return true;
		}
		// Once the finger moves, this stops a scrolling parent from taking over the gesture.
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		// Checked after the detector has handled UP: a fling has already set the animator and will
		// settle when it ends, while a plain release leaves none running and is settled here.
		if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				&& animator == null && scrollingPerformed) {
			justify();
		}
		return true;
	}

	private View itemView(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
			return null;
		}
		View view = itemViews.get(index);
		if (view == null) {
			view = adapter.getItem(index, null, null);
			itemViews.put(index, view);
		}
		return view;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Reset so that the current adapter's first item decides the height. That item is measured
		// with unbounded height and at most the view's width.
		itemHeight = 0;
		View first = itemView(0);
		if (first != null) {
			first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = first.getMeasuredHeight();
		}
		if (itemHeight == 0) {
			itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					DEFAULT_ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
		}
		// Without an exact height, the view asks for visibleItems rows, for example 5 * 40 = 200
		// px.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * visibleItems;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (wheelBackground != null) {
			wheelBackground.setBounds(0, 0, width, height);
			wheelBackground.draw(canvas);
		}
		if (adapter != null && itemHeight > 0) {
			int center = height / 2;
			// One extra item beyond each visible half, so items coming in at the edges are drawn
			// while scrolling. With 5 visible items this draws indexes current - 3 to current + 3.
			int half = visibleItems / 2 + 1;
			for (int i = currentItem - half; i <= currentItem + half; i++) {
				View view = itemView(i);
				if (view == null) {
					continue;
				}
				// Items are not children of this view, so each one is measured and laid out at
				// full row size before it is drawn.
				view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
				view.layout(0, 0, width, itemHeight);
				// An item's top is the centred row, plus its distance from the current item, plus
				// the offset. In a 200 px view at height 40 with offset 10, item current + 1
				// starts at 100 - 20 + 40 + 10 = 130.
				float top = center - itemHeight / 2f + (i - currentItem) * itemHeight + scrollingOffset;
				canvas.save();
				canvas.translate(0, top);
				view.draw(canvas);
				canvas.restore();
			}
			if (wheelForeground != null) {
				wheelForeground.setBounds(0, center - itemHeight / 2, width, center + itemHeight / 2);
				wheelForeground.draw(canvas);
			}
		}
		if (topShadow != null) {
			// Each shadow covers one row at its edge. setShadowColor sets both shadows together,
			// so bottomShadow is non-null here.
			topShadow.setBounds(0, 0, width, itemHeight);
			topShadow.draw(canvas);
			bottomShadow.setBounds(0, height - itemHeight, width, height);
			bottomShadow.draw(canvas);
		}
	}
}
