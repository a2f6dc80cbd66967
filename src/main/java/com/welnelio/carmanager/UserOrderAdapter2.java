/*
 * List adapter showing one row per UserOrder, inflated from list_user_delete_layout and cached in
 * a DeleteOrderViewHolder. Each bind loads the order icon as a rounded image through Universal
 * Image Loader and fills the name, address, date, price and state. It also attaches a fresh
 * DeleteOrderClickListener2 and OrderItemClickListener for that order. The order list can be
 * swapped with setOrders or shrunk with removeOrder, and both refresh the view.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.http.model.UserOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class UserOrderAdapter2 extends BaseAdapter {

	private int mode;
	AppPreferences callback;
	Intent intent;
	/**
	 * Never null, because the constructor and setOrders replace null with an empty list, so
	 * getCount then returns 0.
	 */
	private List<UserOrder> orders;
	// 创建ImageLoader单例
	ImageLoader imageLoader = ImageLoader.getInstance();
	// 创建显示图片配置选项
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.wrashing).showImageOnFail(R.drawable.wrashing).resetViewBeforeLoading(true).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();
	public Configuration configuration;
	public String title;
	Context context;

	public UserOrderAdapter2(Context c, List<UserOrder> orders,
			AppPreferences callback, Configuration configuration) {

		super();
		if (orders == null) {
			orders = new ArrayList<UserOrder>();
		}

		this.configuration = configuration;
		this.callback = callback;
		this.context = c;
		this.orders = orders;

	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
	 */
	public UserOrder getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	public void removeOrder(UserOrder order) {
		// Only the first order equal to the argument is removed before the list redraws.
		orders.remove(order);
		notifyDataSetChanged();
	}

	public void setOrders(List<UserOrder> orders) {
		if (orders == null)
			orders = new ArrayList<UserOrder>();
		this.orders = orders;
		super.notifyDataSetChanged();
	}

	// provide the list view
	@Override
	public View getView(int position, View v, ViewGroup container) {
		DeleteOrderViewHolder viewHolder;
		// A null view means a new row, so it is inflated, its views are looked up once and the
		// holder is stored with setTag. Recycled rows reuse that holder.
		if (v == null) {
			viewHolder = new DeleteOrderViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.list_user_delete_layout,
					container, false);
			viewHolder.orderTime = (TextView) v.findViewById(R.id.txt_order_time);

			viewHolder.img = (ImageView) v.findViewById(R.id.img);
			viewHolder.businName = (TextView) v.findViewById(R.id.txt_busin_name);
			viewHolder.servicesDetail = (TextView) v.findViewById(R.id.txt_services_detail);
			viewHolder.totalAmount = (TextView) v.findViewById(R.id.txt_total_amount);
			viewHolder.state = (TextView) v.findViewById(R.id.txt_state);
			viewHolder.deleteLayout = (LinearLayout) v.findViewById(R.id.txt_delete);
			viewHolder.contentLayout = (LinearLayout) v.findViewById(R.id.content_click);
			v.setTag(viewHolder);

		} else {
			viewHolder = (DeleteOrderViewHolder) v.getTag();
		}
		UserOrder order = getOrder(position);
		if (order != null) {
			if (mode == 1) {
				if (order.getOrdersubtype() == 1) {
					String imageurl = order.getOrder_icon();
					if (imageurl.contains(",")) {
						imageurl = imageurl.split(",")[0];
					}
					imageLoader.displayImage(UrlConfig.getSerImageUrl(imageurl),
							viewHolder.img, displayOptions);
				} else {
					imageLoader.displayImage(order.getOrder_icon(),
							viewHolder.img, displayOptions);
				}
			} else {
				imageLoader.displayImage(order.getOrder_icon(),
						viewHolder.img, displayOptions);
			}
			// Commas become '+', and when any '+' results the last character is dropped:
			// "Wash,Wax," becomes "Wash+Wax+" and then "Wash+Wax".
			String name = order.getOrdername().replace(",", "+");
			if(name.contains("+")){
				viewHolder.businName.setText(CarManagerUtils.stringOrEmpty(name.substring(0, name.length()-1)));
			}else{
				viewHolder.businName.setText(name);
			}
			viewHolder.servicesDetail.setText(CarManagerUtils.stringOrEmpty(order
					.getOrder_address()));
			String date = "";

			// getOrdertime is read as milliseconds since the epoch.
			Date ctime = new Date(order.getOrdertime());
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm");
			int compare = CarManagerUtils.compareWithDate(formatter.format(ctime));
			SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd");
			SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd");
			String ctime2 = formatter2.format(ctime);
			String ctime3 = formatter3.format(ctime);

			if (compare <= 1) {
				date = ctime2;
			} else {
				date = ctime3;
			}

			viewHolder.orderTime.setText(date);
			// The price is inserted into the price_mark string resource with String.format.
			viewHolder.totalAmount.setText(String.format(context.getResources()
					.getString(R.string.price_mark), order
					.getOrdertotalprice()));

			// A new listener is set on every bind, so a recycled row deletes the order it
			// currently shows.
			viewHolder.deleteLayout
					.setOnClickListener(new DeleteOrderClickListener2(this, order));

			viewHolder.state.setText(order.getOrderstatestr());

			// States 0 to 3 and 101 to 103 hide the delete area. Any other state shows it and
			// colours the state text orange.
			if (order.getOrderstate() == 0 || order.getOrderstate() == 1
					|| order.getOrderstate() == 2 || order.getOrderstate() == 3
					|| order.getOrderstate() == 101 || order.getOrderstate() == 102 || order.getOrderstate() == 103) {
				viewHolder.deleteLayout.setVisibility(View.GONE);
			} else {
				viewHolder.deleteLayout.setVisibility(View.VISIBLE);
				viewHolder.state.setTextColor(context.getResources().getColor(R.color.text_color_orange));
				
			}
			viewHolder.contentLayout
			.setOnClickListener(new OrderItemClickListener(this, order));
			
		}
		return v;
	}
}
