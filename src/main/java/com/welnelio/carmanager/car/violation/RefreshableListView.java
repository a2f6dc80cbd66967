/*
 * A pull-to-refresh list. The inflated layout's first child, animatedView, holds a header above an
 * inner ListView, and a negative top margin equal to the header's measured height hides the
 * header. The state moves IDLE → PULLING/RELEASE → REFRESHING → IDLE. onInterceptTouchEvent takes
 * over a downward drag once the list is at its top; onTouchEvent then moves the margin by half the
 * finger travel, and a release past the header height calls startRefresh. completeRefresh animates
 * the header up, and onAnimationFinished resets the state, arrow, text and margin. Adapter and
 * click calls go straight to the inner ListView.
 */
package com.welnelio.carmanager.car.violation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.RefreshAnimationListener;

/**
 * A list with pull-to-refresh: pulling down at the top of the list shows a header ("下拉刷新",
 * then "释放更新"); releasing past the header's height refreshes ("正在更新") until
 * completeRefresh() slides the header away again.
 */
public class RefreshableListView extends FrameLayout {

	/** Told when the user asks for a refresh. */
	public interface OnRefreshListener {
		void onRefresh(RefreshableListView view);
	}

	private static final int IDLE = 0, PULLING = 1, RELEASE = 2, REFRESHING = 3;

	private LinearLayout animatedView;
	private View headerView;
	private ImageView arrowView;
	private TextView refreshText;
	private ListView listView;
	private OnRefreshListener refreshListener;
	private int state = IDLE;
	/**
	 * -1 means no touch is being tracked; a new ACTION_DOWN sets it.
	 */
	private float downY = -1;
	/**
	 * The pixel distance a finger must move before the gesture counts as a drag.
	 */
	private final int touchSlop;

	public RefreshableListView(Context context) {
		this(context, null);
	}

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LayoutInflater.from(context).inflate(R.layout.refreshable_list_layout, this, true);
		animatedView = (LinearLayout) getChildAt(0);
		headerView = findViewById(R.id.header_layout);
		arrowView = (ImageView) findViewById(R.id.img_arrow);
		refreshText = (TextView) findViewById(R.id.refresh_text);
		listView = (ListView) findViewById(R.id.content_list);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The header height is known only after measuring, so hiding happens here. It is skipped
		// outside IDLE so a pull or refresh in progress keeps its margin. The margin change causes
		// one more layout, where the condition is false, so this does not repeat.
		if (state == IDLE && headerHeight() > 0 && topMargin() != -headerHeight()) {
			setTopMargin(-headerHeight());
		}
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public ListAdapter getAdapter() {
		return listView.getAdapter();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public boolean isRefreshing() {
		return state == REFRESHING;
	}

	/** Ends a refresh: the header slides up out of sight. */
	public void completeRefresh() {
		if (state != REFRESHING) {
			return;
		}
		// The animation only shifts the drawing up from margin 0; onAnimationFinished then sets
		// the real margin.
		TranslateAnimation hide = new TranslateAnimation(0, 0, 0, -headerHeight());
		hide.setDuration(300);
		hide.setAnimationListener(new RefreshAnimationListener(this));
		animatedView.startAnimation(hide);
	}

	private boolean listAtTop() {
		// An empty list counts as at the top; otherwise the first item must be shown with its top
		// not above the padding.
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// During a refresh every touch goes to the list.
		if (state == REFRESHING) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// With a 24 px slop, a 30 px downward move at the top of the list starts a pull;
			// upward moves never do. Returning true sends the rest of the gesture to onTouchEvent.
			if (downY >= 0 && ev.getY() - downY > touchSlop && listAtTop()) {
				state = PULLING;
				return true;
			}
			break;
		default:
			// An up or cancel clears downY, so each pull needs a fresh ACTION_DOWN.
			downY = -1;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Outside a pull the frame handles the touch in the normal way.
		if (state != PULLING && state != RELEASE) {
			return super.onTouchEvent(ev);
		}
		// Halving the travel makes the pull resist. With a 120 px header, 300 px of finger travel
		// gives pulled 150, which reaches RELEASE with a top margin of 30.
		int pulled = (int) ((ev.getY() - downY) / 2);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The margin never goes below -headerHeight, so dragging back up keeps the header
			// fully hidden.
			setTopMargin(Math.max(-headerHeight(), pulled - headerHeight()));
			state = pulled >= headerHeight() ? RELEASE : PULLING;
			refreshText.setText(state == RELEASE ? R.string.release_updated : R.string.drop_down);
			arrowView.setRotation(state == RELEASE ? 180 : 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			if (state == RELEASE) {
				startRefresh();
			} else {
				state = IDLE;
				setTopMargin(-headerHeight());
			}
			return true;
		default:
			return true;
		}
	}

	/** Shows the header in its refreshing state and tells the listener. */
	public void startRefresh() {
		state = REFRESHING;
		// Margin 0 shows the whole header while refreshing.
		setTopMargin(0);
		arrowView.setVisibility(View.GONE);
		refreshText.setText(R.string.being_updated);
		if (refreshListener != null) {
			// The listener runs at once; the header stays shown until completeRefresh is called.
			refreshListener.onRefresh(this);
		}
	}

	private int headerHeight() {
		// This is 0 before the first measure, which onLayout checks before it hides the header.
		return headerView.getMeasuredHeight();
	}

	private int topMargin() {
		return ((LayoutParams) animatedView.getLayoutParams()).topMargin;
	}

	private void setTopMargin(int margin) {
		LayoutParams lp = (LayoutParams) animatedView.getLayoutParams();
		lp.topMargin = margin;
		// Setting the params again requests the layout that applies the new margin.
		animatedView.setLayoutParams(lp);
	}

	// Accessors for RefreshAnimationListener.

	public static View getAnimatedView(RefreshableListView v) {
		return v.animatedView;
	}

	public static View getHeaderView(RefreshableListView v) {
		return v.headerView;
	}

	public static int getViewWidth(RefreshableListView v) {
		return v.getWidth();
	}

	public static int getViewHeight(RefreshableListView v) {
		return v.getHeight();
	}

	public static ListView getInnerListView(RefreshableListView v) {
		return v.listView;
	}

	/** The header has slid away: back to the resting state. */
	public static void onAnimationFinished(RefreshableListView v) {
		v.state = IDLE;
		v.arrowView.setVisibility(View.VISIBLE);
		v.arrowView.setRotation(0);
		v.refreshText.setText(R.string.drop_down);
		// The header is hidden again once the slide-away animation has moved it.
		v.setTopMargin(-v.headerHeight());
	}
}
