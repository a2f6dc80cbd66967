/*
 * Lists the outline text of each BusinSoulist service for the UnPaid screen, one bulleted row per
 * item. Rows reuse recycled views through an ExplainViewHolder2 kept as the view tag.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.orders.UnPaid;

import java.util.ArrayList;
import java.util.List;

public class ExplainAdapter extends BaseAdapter {

	public List<BusinSoulist> items;

	final UnPaid unPaid;

	/**
	 * The raw List is read as BusinSoulist entries; a null list becomes empty, so getCount returns
	 * 0.
	 */
	public ExplainAdapter(UnPaid unPaid, List items) {
		this.unPaid = unPaid;
		this.items = items == null ? new ArrayList<BusinSoulist>() : items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExplainViewHolder2 viewHolder = null;
		// A new row inflates the layout once and caches its TextView in the tag; recycled rows
		// read the holder back.
		if (convertView == null) {
			viewHolder = new ExplainViewHolder2(this);
			convertView = LayoutInflater.from(UnPaid.getContext(unPaid)).inflate(
					R.layout.list_item_order_up_services_explain, parent,
					false);
			viewHolder.explainText = (TextView) convertView
					.findViewById(R.id.txt_service_explain);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExplainViewHolder2) convertView.getTag();
		}
		// 显示数据
		BusinSoulist item = (BusinSoulist) getItem(position);
		if (item != null) {
			// A null or empty outline shows the order_explain string resource instead, still
			// prefixed with the bullet.
			if (TextUtils.isEmpty(item.getP_service_outline())) {
				viewHolder.explainText.setText("●"
						+ unPaid.getResources().getString(R.string.order_explain));
			} else {
				viewHolder.explainText.setText("●"
						+ CarManagerUtils.stringOrEmpty(item
								.getP_service_outline()));
			}
		}
		return convertView;
	}

}
