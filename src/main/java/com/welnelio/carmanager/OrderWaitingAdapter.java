package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The adapter of the order waiting and product order screens (the list header holds the order): the list only carries its header view and pull to
 * refresh, so it has no rows of its own.
 */
public class OrderWaitingAdapter extends BaseAdapter {

	final Activity activity;
	private final Context context;

	public OrderWaitingAdapter(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Zero rows, so the list never asks getView for a row. Only the header and pull to refresh
		// are shown.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a placeholder while getCount returns 0.
		return convertView;
	}
}
