package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welnelio.carmanager.mall.GoodsListDetailActivity;

/**
 * The adapter of the product order screen (the list header holds the order): the list only carries its header view and pull to
 * refresh, so it has no rows of its own.
 */
public class OrderProductAdapter extends BaseAdapter {

	final GoodsListDetailActivity activity;
	private final Context context;

	public OrderProductAdapter(GoodsListDetailActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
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
		return convertView;
	}
}
