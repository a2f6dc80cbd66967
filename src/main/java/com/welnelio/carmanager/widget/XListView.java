/*
 * A ListView with a pull-to-refresh header and a load-more footer. Touch moves near the top change
 * the header container's height, and moves at the bottom change the footer content's bottom
 * margin, both damped by OFFSET_RADIO. On release, a pull past the threshold marks the list as
 * refreshing or loading, updates the arrow, progress and hint through the state setters, and calls
 * XListViewListener. ValueAnimators then spring the height or margin back. onScroll records the
 * item count that the touch code uses to detect the last row, and forwards every scroll callback
 * to the caller's listener. The caller ends each operation with stopRefresh or stopLoadMore.
 */
package com.welnelio.carmanager.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.XListViewClickListener;
import com.welnelio.carmanager.XListViewLayoutListener;
import com.welnelio.carmanager.XListViewListener;

/**
 * List with a pull-down header that asks for a refresh and a footer (pull up or tap) that asks
 * for more items. Its own header is header #0, so callers subtract one from list positions.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Three display states shared by the header and the footer; each picks the arrow, the progress
	 * bar and the hint text.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;

	/** Pulls are damped by this factor. */
	private static final float OFFSET_RADIO = 1.8f;
	/** Pull-up distance (px) past which the footer starts loading on release. */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/** Wrapper added as the list header; its child container's height is the pulled height. */
	public View headerView;
	/** The fixed-height part of the header (arrow, hints, time). */
	public View headerViewContent;
	/**
	 * Added to the list once in setAdapter. Pulling up grows its content's bottom margin.
	 */
	public View footerView;

	/**
	 * Its layout height is the visible height of the header. It starts at 0, so the header is
	 * hidden until it is pulled.
	 */
	private final View headerContainer;
	private final View headerArrow;
	private final ProgressBar headerProgress;
	private final TextView headerHint;
	private final TextView headerTime;
	private final View footerContent;
	private final View footerArrow;
	private final ProgressBar footerProgress;
	private final TextView footerHint;
	private final TextView footerTime;

	private String headerHintNormal;
	private String headerHintReady;
	private String headerHintLoading;
	private String footerHintNormal;
	private String footerHintReady;
	private String footerHintLoading;

	/**
	 * The header's full content height and the pull threshold for a refresh. It stays 0 until
	 * setHeaderViewHeight is called.
	 */
	private int headerViewHeight;
	private int headerState = STATE_NORMAL;
	private int footerState = STATE_NORMAL;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	/**
	 * True from the start of a refresh until stopRefresh. While it is set, pulls do not change the
	 * header state.
	 */
	private boolean refreshing;
	/**
	 * True from startLoadMore until stopLoadMore or setPullLoadEnable(true); it blocks a second
	 * load.
	 */
	private boolean loadingMore;
	private boolean footerAdded;
	/**
	 * -1 means no touch position is known yet.
	 */
	private float lastY = -1;
	/**
	 * The list's count including the header and footer, copied from onScroll; the last row is at
	 * totalItemCount - 1.
	 */
	private int totalItemCount;

	private XListViewListener listViewListener;
	private OnScrollListener scrollListener;
	private ValueAnimator headerAnimator;
	private ValueAnimator footerAnimator;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list receives its own scroll callbacks to keep totalItemCount up to date. The
		// caller's listener is stored by the override below and forwarded.
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);

		// The wrapper holds the container at height 0, so the header row takes no space until it
		// is pulled.
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		headerContainer = inflater.inflate(R.layout.xlistview_header, header, false);
		header.addView(headerContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		headerView = header;
		headerViewContent = headerContainer.findViewById(R.id.xlistview_header_content);
		headerArrow = headerContainer.findViewById(R.id.xlistview_header_arrow);
		headerProgress = (ProgressBar) headerContainer.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerContainer.findViewById(R.id.xlistview_header_time);
		// Added before any adapter is set, so the header is list position 0.
		addHeaderView(headerView);

		footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerArrow = footerView.findViewById(R.id.xlistview_footer_arrow);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerTime = (TextView) footerView.findViewById(R.id.xlistview_footer_time);

		headerHintNormal = context.getString(R.string.xlistview_header_hint_normal);
		headerHintReady = context.getString(R.string.xlistview_header_hint_ready);
		headerHintLoading = context.getString(R.string.xlistview_loading);
		footerHintNormal = context.getString(R.string.xlistview_footer_hint_normal);
		footerHintReady = context.getString(R.string.xlistview_footer_hint_ready);
		footerHintLoading = context.getString(R.string.xlistview_loading);

		setHeaderState(STATE_NORMAL);
		setFooterState(STATE_NORMAL);
		// The footer's content stays hidden until setPullLoadEnable(true).
		footerContent.setVisibility(View.GONE);

		// Registered here, with this list, when the view is built.
		getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, before the adapter, so it always ends the list.
		if (!footerAdded) {
			// The flag stops a second footer from being added when the adapter is replaced.
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listViewListener = listener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		// INVISIBLE keeps the content's space; the header's visible height is still controlled by
		// the container.
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			// Clears any load that is in progress so a new pull or tap can start one.
			loadingMore = false;
			footerContent.setVisibility(View.VISIBLE);
			setFooterState(STATE_NORMAL);
			footerView.setOnClickListener(new XListViewClickListener(this));
		} else {
			footerContent.setVisibility(View.GONE);
			footerView.setOnClickListener(null);
		}
	}

	/** Shows the header in its loading state and asks the listener for a refresh. */
	public void startRefresh() {
		refreshing = true;
		setHeaderState(STATE_LOADING);
		// If headerViewHeight is still 0, the content is measured so the header can open to its
		// natural height.
		setVisibleHeaderHeight(headerViewHeight > 0 ? headerViewHeight : measuredContentHeight());
		if (listViewListener != null) {
			listViewListener.onRefresh();
		}
	}

	public void stopRefresh() {
		// The header only springs back if a refresh was running; the state is reset to normal in
		// every case.
		if (refreshing) {
			refreshing = false;
			resetHeaderHeight();
		}
		setHeaderState(STATE_NORMAL);
	}

	public void stopLoadMore() {
		// Only the flag and the state change here; the footer margin is left as it is.
		if (loadingMore) {
			loadingMore = false;
		}
		setFooterState(STATE_NORMAL);
	}

	public void setHeaderHintNormal(String hint) {
		headerHintNormal = hint;
		// Reapplies the current state so a new hint for that state shows at once.
		setHeaderState(headerState);
	}

	public void setHeaderHintReady(String hint) {
		headerHintReady = hint;
		setHeaderState(headerState);
	}

	public void setHeaderHintLoading(String hint) {
		headerHintLoading = hint;
		setHeaderState(headerState);
	}

	public void setFooterHintNormal(String hint) {
		footerHintNormal = hint;
		setFooterState(footerState);
	}

	public void setFooterHintReady(String hint) {
		footerHintReady = hint;
		setFooterState(footerState);
	}

	public void setFooterHintLoading(String hint) {
		footerHintLoading = hint;
		setFooterState(footerState);
	}

	public void setHeaderRefreshTime(String time) {
		headerTime.setText(time);
		headerTime.setVisibility(View.VISIBLE);
	}

	public void setFooterRefreshTime(String time) {
		footerTime.setText(time);
		footerTime.setVisibility(View.VISIBLE);
	}

	public static void setHeaderViewHeight(XListView listView, int height) {
		listView.headerViewHeight = height;
	}

	/**
	 * Marks the load before calling onLoadMore, so a second release or tap during the callback
	 * does not start another load.
	 */
	public static void startLoadMore(XListView listView) {
		listView.loadingMore = true;
		listView.setFooterState(STATE_LOADING);
		if (listView.listViewListener != null) {
			listView.listViewListener.onLoadMore();
		}
	}

	private int measuredContentHeight() {
		// UNSPECIFIED specs give the content's natural height, whatever the container's current
		// height is.
		headerViewContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return headerViewContent.getMeasuredHeight();
	}

	private void setHeaderState(int state) {
		headerState = state;
		// Any value other than LOADING or READY is shown as NORMAL.
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerArrow.setRotation(state == STATE_READY ? 180f : 0f);
		headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		headerHint.setText(state == STATE_LOADING ? headerHintLoading
				: state == STATE_READY ? headerHintReady : headerHintNormal);
	}

	private void setFooterState(int state) {
		footerState = state;
		footerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		footerArrow.setRotation(state == STATE_READY ? 180f : 0f);
		footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		footerHint.setText(state == STATE_LOADING ? footerHintLoading
				: state == STATE_READY ? footerHintReady : footerHintNormal);
	}

	private int getVisibleHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setVisibleHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		// A negative height is clamped to 0, so pushing up past closed stops at a hidden header.
		lp.height = Math.max(0, height);
		headerContainer.setLayoutParams(lp);
	}

	private int getFooterBottomMargin() {
		// The cast requires footerContent's parent in the footer layout to be a LinearLayout.
		return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterBottomMargin(int margin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
		lp.bottomMargin = Math.max(0, margin);
		footerContent.setLayoutParams(lp);
	}

	private void updateHeaderHeight(float delta) {
		// delta has already been damped. A 90 px finger move becomes 50 px after dividing by 1.8.
		setVisibleHeaderHeight((int) delta + getVisibleHeaderHeight());
		if (pullRefreshEnabled && !refreshing) {
			// With headerViewHeight at 60, a height of 70 is READY and a height of 50 is NORMAL.
			setHeaderState(getVisibleHeaderHeight() > headerViewHeight ? STATE_READY : STATE_NORMAL);
		}
		// Keeps the list scrolled to its top so the growing header stays in view.
		setSelection(0);
	}

	private void updateFooterHeight(float delta) {
		int margin = getFooterBottomMargin() + (int) delta;
		if (pullLoadEnabled && !loadingMore) {
			// The state uses the margin before clamping. A margin of 51 is READY; 50 or a negative
			// value is NORMAL.
			setFooterState(margin > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
		}
		setFooterBottomMargin(margin);
	}

	/** Springs the header back: fully closed, or to its own height while refreshing. */
	private void resetHeaderHeight() {
		int height = getVisibleHeaderHeight();
		// Nothing to do if the header is already closed, or if it is refreshing and already at or
		// below its full height.
		if (height == 0 || (refreshing && height <= headerViewHeight)) {
			return;
		}
		// While refreshing, the header shrinks to its full height so the progress stays visible;
		// otherwise it closes.
		int target = refreshing ? headerViewHeight : 0;
		// Cancels any running animation so two animators do not set the height at the same time.
		if (headerAnimator != null) {
			headerAnimator.cancel();
		}
		headerAnimator = ValueAnimator.ofInt(height, target);
		headerAnimator.setDuration(400);
		headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setVisibleHeaderHeight((Integer) animation.getAnimatedValue());
			}
		});
		headerAnimator.start();
	}

	private void resetFooterHeight() {
		int margin = getFooterBottomMargin();
		// A footer with no margin has nothing to spring back.
		if (margin == 0) {
			return;
		}
		if (footerAnimator != null) {
			footerAnimator.cancel();
		}
		footerAnimator = ValueAnimator.ofInt(margin, 0);
		footerAnimator.setDuration(400);
		footerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setFooterBottomMargin((Integer) animation.getAnimatedValue());
			}
		});
		footerAnimator.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose DOWN was not seen here, so the first move gives a delta of 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves down.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// When the list is at the top, this branch also runs for upward moves while the header
			// is open, so the header shrinks before the list scrolls.
			if (pullRefreshEnabled && getFirstVisiblePosition() == 0
					&& (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (pullLoadEnabled && getLastVisiblePosition() == totalItemCount - 1
					&& (getFooterBottomMargin() > 0 || deltaY < 0)) {
				// Negated so that an upward move (a negative delta) grows the margin.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// UP, CANCEL and any other action end the pull and clear the touch position.
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// Releasing with the header above its full height starts a refresh, like
				// startRefresh. resetHeaderHeight then shrinks it to headerViewHeight.
				if (pullRefreshEnabled && !refreshing && getVisibleHeaderHeight() > headerViewHeight) {
					refreshing = true;
					setHeaderState(STATE_LOADING);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == totalItemCount - 1) {
				// Releasing with a margin above 50 px starts a load; the margin then springs back
				// to 0 in every case.
				if (pullLoadEnabled && !loadingMore && getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore(this);
				}
				resetFooterHeight();
			}
			break;
		}
		// Every event also reaches ListView, so normal scrolling and row clicks keep working
		// during pulls.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Kept for the last-row checks in onTouchEvent.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
