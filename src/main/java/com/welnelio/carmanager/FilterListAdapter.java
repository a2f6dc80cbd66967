/*
 * Adapter over a flat list of names in which the positions in sectionPositions are section headers
 * and the rest are items. getView inflates a separate layout per row type, marks the selected item
 * and may show a picture. onScroll tells a PinnedHeaderListView to refresh its header. The two
 * PinnedHeaderAdapter methods use sectionOf to report the header state and title for a position.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnelio.carmanager.widget.filterlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of a sectioned pick list (brands, series, models, cities): section letters and items in one
 * list. Section rows can't be picked. It also keeps a PinnedHeaderListView's header in step with
 * the scroll position.
 */
public class FilterListAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		PinnedHeaderListView.PinnedHeaderAdapter {

	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SECTION = 1;

	private final LayoutInflater inflater;
	private final ArrayList<String> names;
	private final ArrayList<Integer> sectionPositions;
	private final Map<Integer, String> picUrls;
	private final String type;
	/**
	 * -1 means no row is checked; setSelectedPosition redraws the list so the check mark moves.
	 */
	private int selectedPosition = -1;

	/**
	 * @param picUrls picture URL by row, or null
	 * @param type "brand", "series", "model" or null
	 */
	public FilterListAdapter(Context context, ArrayList<String> names,
			ArrayList<Integer> sectionPositions, Map<Integer, String> picUrls, String type) {
		this.inflater = LayoutInflater.from(context);
		this.names = names;
		this.sectionPositions = sectionPositions;
		this.picUrls = picUrls;
		this.type = type;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// getCount treats a null name list as empty.
		return names == null ? 0 : names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types, so a recycled header view is only handed back for header rows and an item
		// view only for item rows.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With null sectionPositions, every row is an item.
		return sectionPositions != null && sectionPositions.contains(position) ? TYPE_SECTION
				: TYPE_ITEM;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// False because header rows can't be clicked; isEnabled then decides per position.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == TYPE_ITEM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == TYPE_SECTION) {
			// convertView is reused without checks because the two view types mean the list only
			// passes back a view of the same kind.
			View view = convertView != null ? convertView : inflater.inflate(
					R.layout.layout_filter_listview_section_row_view, parent, false);
			((TextView) view.findViewById(R.id.row_title)).setText(names.get(position));
			return view;
		}
		View view = convertView != null ? convertView : inflater.inflate(R.layout.car_brand_item,
				parent, false);
		((TextView) view.findViewById(R.id.row_title)).setText(names.get(position));
		// INVISIBLE rather than GONE keeps the row layout the same whether or not it is checked.
		view.findViewById(R.id.car_item_check).setVisibility(
				position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
		ImageView image = (ImageView) view.findViewById(R.id.brand_img);
		String url = picUrls == null ? null : picUrls.get(position);
		// A picture is shown only for a non-empty URL and never for type "model"; otherwise the
		// image is set to GONE, so a recycled row doesn't keep an earlier picture.
		if (url != null && url.length() > 0 && !"model".equals(type)) {
			image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(url, image);
		} else {
			image.setVisibility(View.GONE);
		}
		return view;
	}

	/** The section a row belongs to: the last section row at or above it, or -1. */
	private int sectionOf(int position) {
		// Scans every section position rather than stopping early, so the result doesn't depend on
		// list order. With sections [0, 5], position 3 gives 0 and position 5 gives 5.
		int section = -1;
		if (sectionPositions != null) {
			for (int p : sectionPositions) {
				if (p <= position && p > section) {
					section = p;
				}
			}
		}
		return section;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		// Rows that are out of range, or that come before the first section, get no pinned header.
		if (position < 0 || position >= getCount() || sectionOf(position) < 0) {
			return PinnedHeaderListView.PINNED_HEADER_GONE;
		}
		// If the next row starts a new section, the header is pushed up to make room for it. With
		// sections [0, 5], position 4 returns PUSHED_UP and position 3 returns VISIBLE.
		if (sectionPositions.contains(position + 1)) {
			return PinnedHeaderListView.PINNED_HEADER_PUSHED_UP;
		}
		return PinnedHeaderListView.PINNED_HEADER_VISIBLE;
	}

	@Override
	public void configurePinnedHeader(View header, int position) {
		TextView title = (TextView) header.findViewById(R.id.row_title);
		// The title is the name of the section row at or above the position; for example, row 3
		// under section 0 named "A" shows "A".
		title.setText(names.get(sectionOf(position)));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Other list types are left alone, since only a PinnedHeaderListView has a header to move.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
