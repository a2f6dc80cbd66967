/*
 * List adapter for the OrderWaiting screen that shows one explanation line per service, each
 * prefixed with a bullet. Rows reuse recycled views through an ExplainViewHolder stored as the
 * view tag.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.orders.OrderWaiting;

import java.util.ArrayList;
import java.util.List;

public final class OrderWaitingExplainAdapter extends BaseAdapter {
	
	final OrderWaiting waiting;
	private List<BusinSoulist> services;
	
	public OrderWaitingExplainAdapter(OrderWaiting waiting, List<BusinSoulist> data){
		this.waiting = waiting;
		// A null list becomes an empty one, so getCount returns 0 and the list draws no rows.
		services = (data == null) ? new ArrayList<BusinSoulist>() : data;
	}

	public BusinSoulist getSoulist(int position) {
		return services.get(position);
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return getSoulist(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExplainViewHolder holder;

		// A new row is inflated and its TextView looked up only once; a recycled row already
		// carries its holder in the tag.
		if (convertView == null) {
			holder = new ExplainViewHolder(this);

			convertView = LayoutInflater.from(
					OrderWaiting.getActivityContext(waiting)).inflate(
					R.layout.list_item_order_up_services_explain, parent, false);

			holder.explainView = (TextView) convertView
					.findViewById(R.id.txt_service_explain);
			 
			convertView.setTag(holder);
		} else {
			holder = (ExplainViewHolder) convertView.getTag();
		}

		BusinSoulist serInfo = getSoulist(position);
		// A null entry leaves whatever text the recycled row showed before.
		if (serInfo != null) {
			// A service with an empty outline falls back to the generic order_explain string, so
			// every non-null row gets some text.
			if (TextUtils.isEmpty(serInfo.getP_service_outline())){
				holder.explainView.setText("●"+waiting.getResources().getString(R.string.order_explain));
			}else{
			holder.explainView.setText("●"+CarManagerUtils.stringOrEmpty(serInfo.getP_service_outline()));
			}
		}

		return convertView;
	}
}
