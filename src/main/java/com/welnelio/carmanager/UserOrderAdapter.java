/*
 * Swipeable list adapter that renders each order as a row. It picks a layout by order state, fills
 * in the icon, name, address, date, price and status, and wires a delete action through
 * DeleteOrderClickListener. It shares its list with OrderListFragment, so rows removed here also
 * leave the fragment's list.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.UserOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserOrderAdapter extends SwipeListAdapter {

	Context context3;
	private List<UserOrder> orders;
	final OrderListFragment fragment;

	public UserOrderAdapter(OrderListFragment fragment, Context context,
			List<UserOrder> list) {
		// fragment.screenWidth must already be set, since the base class receives it here.
		super(context, fragment.screenWidth);
		this.fragment = fragment;
		if (list == null) {
			list = new ArrayList<UserOrder>();
		}
		context3 = context;
		// The list is held by reference, not copied.
		orders = list;
	}

	public UserOrder getOrder(int position) {
		return orders.get(position);
	}

	public void removeOrder(UserOrder order) {
		// Removal uses the list's equals-based remove, so only the first matching order is dropped
		// before the view refreshes.
		orders.remove(order);
		notifyDataSetChanged();

	}

	public void setOrders(List<UserOrder> list) {
		orders = list == null ? new ArrayList<UserOrder>() : list;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getOrder(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView;
		final UserOrder order = getOrder(position);
		// A new holder and a newly inflated view are made on every call; convertView is not
		// reused.
		final OrderViewHolder holder = new OrderViewHolder(this);

		// States 0 to 3 use the _01 row layout; every other state uses the plain one.
		if (order.getOrderstate() == 0
				|| order.getOrderstate() == 1
				|| order.getOrderstate() == 2 || order.getOrderstate() == 3) {
			itemView = LayoutInflater.from(context3).inflate(
					R.layout.list_item_user_order_01, parent, false);
		} else {
			itemView = LayoutInflater.from(context3).inflate(
					R.layout.list_item_user_order, parent, false);
		}

		holder.scrollView = (HorizontalScrollView) itemView.findViewById(R.id.hsv);
		holder.contentView = itemView.findViewById(R.id.layout_content);
		holder.actionView = itemView.findViewById(R.id.ll_action);
		// Field names and ids differ here: amountView is the order-time text and later shows the
		// date, while timeView is the total-amount text and shows the price.
		holder.amountView = (TextView) itemView.findViewById(R.id.txt_order_time);
		holder.icon = (ImageView) itemView.findViewById(R.id.img);
		holder.titleView = (TextView) itemView.findViewById(R.id.txt_busin_name);
		holder.subtitleView = (TextView) itemView.findViewById(R.id.txt_services_detail);
		holder.timeView = (TextView) itemView.findViewById(R.id.txt_total_amount);
		holder.statusView = (TextView) itemView.findViewById(R.id.txt_state);
		holder.actionView2 = (TextView) itemView.findViewById(R.id.txt_delete);
		itemView.setTag(holder);

		addHolder(holder);

		if (order != null) {
			
			if (fragment.orderType == 1) {
				if(order.getOrdersubtype()==1){
					// Service orders of subtype 1 may list several icons separated by commas; only
					// the first is used, e.g. "a.png,b.png" gives "a.png", which UrlConfig turns
					// into a full URL.
					String str = order.getOrder_icon().contains(",")?order.getOrder_icon().split(",")[0]:order.getOrder_icon();
					fragment.imageLoader.displayImage(UrlConfig.getSerImageUrl(str),
							holder.icon,fragment.displayOptions);
				}
				else{
					fragment.imageLoader.displayImage(order.getOrder_icon(),holder.icon,fragment.displayOptions);
				}
			} else {
				String s = order.getOrder_icon();
				LogUtil.d(tag, "image url: %s", s);
				fragment.imageLoader.displayImage(s,holder.icon,fragment.displayOptions);
			}	
			
			// Commas become plus signs, and when any plus is present the last character is
			// dropped, e.g. "Wash,Wax," becomes "Wash+Wax".
			String name = order.getOrdername().replace(",", "+");
			// 判断订单名称是否包含 + 号
			if (name.contains("+")) {
				holder.titleView.setText(CarManagerUtils.stringOrEmpty(name
						.substring(0, name.length() - 1)));
			} else {
				holder.titleView.setText(name);
			}
			holder.subtitleView.setText(CarManagerUtils.stringOrEmpty(order
					.getOrder_address()));

			// getOrdertime is read as epoch milliseconds. When compareWithDate on the formatted
			// time returns at most 1, the row shows month-day; otherwise it shows the full date.
			Date date = new Date(order.getOrdertime());
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
			int i = CarManagerUtils.compareWithDate(dateFormat.format(date));
			SimpleDateFormat mdate = new SimpleDateFormat("MM-dd");
			SimpleDateFormat ydate = new SimpleDateFormat("yyyy-MM-dd");
			String mddate = mdate.format(date);
			String yddate = ydate.format(date);
			holder.amountView.setText(i <= 1 ? mddate : yddate);

			holder.timeView.setText(String.format(fragment.getActivity().getResources()
					.getString(R.string.price_mark), order.getOrdertotalprice()));
			holder.statusView.setText(order.getOrderstatestr());
			// Statuses outside 0 to 3 and 101 to 103 are greyed; the rest keep the layout's color.
			if (order.getOrderstate() != 0 && order.getOrderstate() != 1
					&& order.getOrderstate() != 2
					&& order.getOrderstate() != 3
					&& order.getOrderstate() != 101
					&& order.getOrderstate() != 102
					&& order.getOrderstate() != 103) {
				holder.statusView.setTextColor(holder.statusView.getResources()
						.getColor(R.color.text_color_light_dark_gray));
			}

			// 配置item的显示
			bindItem(itemView, holder, getOrder(position));

			holder.actionView2.setOnClickListener(new DeleteOrderClickListener(this, order));
			// setListener runs on every getView call with a new OrderSelectListener.
			setListener(new OrderSelectListener(this));
		}
		return itemView;
	}
}
