/*
 * Adapts the order's service list for a list view, reusing row views through ServiceViewHolder
 * tags. Each bound row loads the service image through OrderPay's image manager and shows the
 * service name. It also shows a price chosen by user type. It then appends the name to OrderPay's
 * shared service-names buffer and calls onServiceBound on OrderPay.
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
import com.welnelio.carmanager.orders.OrderPay;

import java.util.ArrayList;

/**
 * 订单中服务列表适配
 * @ClassName: ServiceListAdapter
 * 
 */
public class ServiceListAdapter extends BaseAdapter {
	private ArrayList<BusinSoulist> services;
	final OrderPay pay;

	public ServiceListAdapter(OrderPay orderpay, ArrayList arraylist) {
		super();
		pay = orderpay;
		// A null list is replaced by an empty one, so getCount returns 0 instead of failing.
		services = arraylist == null ? new ArrayList() : arraylist;
	}

	private void bindPrice(ServiceViewHolder servicevie, BusinSoulist businsoulist) {
		float f = businsoulist.getP_price();
		float f1 = businsoulist.getP_vip_price();
		float f2 = businsoulist.getP_czgj_price();
		// Price precedence: VIP users see the VIP price, and other users see the czgj price when
		// it is above zero, else the regular price. For example, a non-VIP user with czgj 0 and
		// regular 30 sees 30.
		if (OrderPay.isVipUser(pay))
			servicevie.priceView.setText(String.format(
					OrderPay.getPayResources(pay).getString(R.string.price_mark),
					Float.valueOf(f1)));
		else if (f2 > 0.0F)
			servicevie.priceView.setText(String.format(
					OrderPay.getPayResources(pay).getString(R.string.price_mark),
					Float.valueOf(f2)));
		else
			servicevie.priceView.setText(String.format(
					OrderPay.getPayResources(pay).getString(R.string.price_mark),
					Float.valueOf(f)));
		servicevie.priceView.setTextColor(OrderPay.getPayResources(pay).getColor(
				R.color.text_color_dark_gray));
	}

	public int getCount() {
		return services.size();
	}

	public Object getItem(int i) {
		return services.get(i);
	}

	public long getItemId(int i) {
		return (long) i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		ServiceViewHolder servicevie = null;
		// A row is inflated and its views looked up only when no recycled view is passed in.
		// Recycled views already carry their holder in the tag.
		if (view == null) {
			servicevie = new ServiceViewHolder(this);
			view = LayoutInflater.from(OrderPay.getPayContext(pay)).inflate(
					R.layout.list_item_order_up_services, viewgroup, false);
			servicevie.icon = (ImageView) view.findViewById(R.id.img_service);
			servicevie.nameView = (TextView) view.findViewById(R.id.txt_service_name);
			servicevie.priceView = (TextView) view.findViewById(R.id.txt_main_price);
			view.setTag(servicevie);
		} else {
			servicevie = (ServiceViewHolder) view.getTag();
		}
		BusinSoulist businsoulist = (BusinSoulist) getItem(i);
		if (businsoulist != null) {
			pay.mManager
					.displayImage(UrlConfig
							.getSerImageUrl(businsoulist.getP_mingxi()),
							servicevie.icon, pay.mDisplayOptions);
			servicevie.nameView.setText(businsoulist.getP_name());

			// Each call appends the name followed by a space, so binding the same row again adds
			// its name again.
			OrderPay.getServiceNames(pay).append(
					(new StringBuilder()).append(businsoulist.getP_name())
							.append(" ").toString());
			bindPrice(servicevie, businsoulist);

			OrderPay.onServiceBound(pay);
		}

		return view;
	}
}
