/*
 * Lists the services of an unpaid order with image, name and price, reading layout context,
 * resources, member status and the image loader from the UnPaid screen. Each row reuses recycled
 * views through an UpServiceViewHolder2 tag. Binding a row also asks UnPaid to recompute the total
 * price.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.orders.UnPaid;

import java.util.ArrayList;
import java.util.List;

public class UpServicesAdapter extends BaseAdapter {

	final UnPaid unPaid;

	public List<BusinSoulist> items;

	/**
	 * A null list becomes empty, giving a count of 0.
	 */
	public UpServicesAdapter(UnPaid unPaid, List items) {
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
		UpServiceViewHolder2 viewHolder = null;
		if (convertView == null) {
			viewHolder = new UpServiceViewHolder2(this);
			convertView = LayoutInflater.from(UnPaid.getContext(unPaid)).inflate(
					R.layout.list_item_order_up_services, parent, false);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.img_service);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.txt_service_name);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.txt_main_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UpServiceViewHolder2) convertView.getTag();
		}
		// 显示数据
		BusinSoulist item = (BusinSoulist) getItem(position);
		if (item != null) {
			unPaid.imageLoader.displayImage(UrlConfig.getSerImageUrl(item
					.getP_mingxi()), viewHolder.image, unPaid.displayOptions);

			viewHolder.nameText.setText(item.getP_name());

			bindPrice(viewHolder, item);

			// The total is recomputed each time any row is bound, including when rows scroll back
			// into view.
			UnPaid.updateTotalPrice(unPaid);
		}
		return convertView;
	}

	/**
	 * Members always see the VIP price; others see the discount price when it is above 0,
	 * otherwise the original price. For example, a non-member item with original 100 and discount
	 * 80 shows 80, and with discount 0 it shows 100.
	 */
	private void bindPrice(UpServiceViewHolder2 viewHolder, BusinSoulist item) {
		float priceOrigin = item.getP_price();
		float priceVip = item.getP_vip_price();
		float priceHasDiscount = item.getP_czgj_price();

		if (UnPaid.isMember(unPaid)) {
			viewHolder.priceText.setText(String.format(UnPaid.getActivityResources(unPaid)
					.getString(R.string.price_mark), priceVip));
		} else {
			if (priceHasDiscount > 0) {
				viewHolder.priceText.setText(String.format(UnPaid.getActivityResources(unPaid)
						.getString(R.string.price_mark), priceHasDiscount));
			} else {
				viewHolder.priceText.setText(String.format(UnPaid.getActivityResources(unPaid)
						.getString(R.string.price_mark), priceOrigin));
			}
		}
	}

}
