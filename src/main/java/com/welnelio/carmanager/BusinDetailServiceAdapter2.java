/*
 * Binds a merchant's service items to list rows, each with an image, a name, an optional
 * bonus-score label, prices chosen by user type, and a checkbox that adds the item to or removes
 * it from the activity's selected set. getView reuses rows through a ServiceViewHolder3 stored as
 * the view tag, hands price text to bindPrices, and attaches a new ServiceCheckListener2 on each
 * bind. Any data refresh also recomputes the activity's total price through the
 * notifyDataSetChanged override.
 */
package com.welnelio.carmanager;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 商户详情中的服务项目列表适配器
 */
public final class BusinDetailServiceAdapter2 extends BaseAdapter {

	final BusinDetailActivity activity;

	private List<BusinSoulist> services;

	public BusinDetailServiceAdapter2(final BusinDetailActivity activity,
			final List<BusinSoulist> services) {
		super();
		this.activity = activity;
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		this.services = services == null ? new ArrayList<BusinSoulist>()
				: services;
	}

	public BusinSoulist getService(final int position) {
		return services.get(position);
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(final int position) {
		return getService(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder3 holder;
		View view = convertView;

		if (view == null) {
			holder = new ServiceViewHolder3(this);
			// Inflating with the parent and false takes layout params from the list without
			// attaching the row to it.
			view = LayoutInflater.from(BusinDetailActivity.getContext(activity))
					.inflate(R.layout.list_item_busin_detail_services, parent,
							false);
			holder.icon = (ImageView) view.findViewById(R.id.img_service);
			holder.serviceName = (TextView) view
					.findViewById(R.id.txt_service_name);
			holder.addScore = (TextView) view.findViewById(R.id.txt_add_score);
			holder.mainPrice = (TextView) view.findViewById(R.id.txt_main_price);
			holder.mainPriceIcon = (ImageView) view
					.findViewById(R.id.img_main_price);
			holder.originalPrice = (TextView) view
					.findViewById(R.id.txt_original_price);
			holder.vipPrice = (TextView) view.findViewById(R.id.txt_vip_price);
			holder.checkBox = (CheckBox) view
					.findViewById(R.id.checkbox);
			view.setTag(holder);
		} else {
			holder = (ServiceViewHolder3) view.getTag();
		}

		final BusinSoulist service = getService(position);
		if (service != null) {
			activity.imageLoader.displayImage(
					UrlConfig.getSerImageUrl(service.getP_mingxi()), holder.icon,
					activity.displayOptions);
			holder.serviceName.setText(CarManagerUtils.stringOrEmpty(service
					.getP_name()));
			// The label is shown only for a positive score; for example, a score of 5 is put into
			// the add_score format string, while 0 hides the label.
			if (service.getP_score() > 0) {
				holder.addScore.setVisibility(View.VISIBLE);
				holder.addScore.setText(String.format(BusinDetailActivity.getAppResources(activity)
						.getString(R.string.add_score), service.getP_score()));
			} else {
				holder.addScore.setVisibility(View.GONE);
			}
			bindPrices(holder, service);
			// 复用的视图先移除旧监听，避免 setChecked 触发上一项的回调
			holder.checkBox.setOnCheckedChangeListener(null);
			// The checked state is read from the activity's selected collection, so a selection
			// survives when rows are recycled and scrolled back.
			holder.checkBox.setChecked(BusinDetailActivity.getSelectedServices(activity).contains(service));
			// A new listener is bound to this row's service, so toggling always changes the item
			// now shown.
			holder.checkBox.setOnCheckedChangeListener(new ServiceCheckListener2(this,
					service));
		}
		return view;
	}

	/**
	 * Picks the main price in three cases. A VIP user sees the VIP price with the original price
	 * struck through and the VIP line hidden. Other users see the czgj price when it is above
	 * zero, with both the original and VIP lines shown. Otherwise they see the original price as
	 * main, with only the VIP line.
	 */
	private void bindPrices(final ServiceViewHolder3 holder,
			final BusinSoulist service) {
		final String orignalPrice = BusinDetailActivity.getFormattedPrice(activity,
				service.getP_price());
		final String vipPrice = BusinDetailActivity.getFormattedPrice(activity,
				service.getP_vip_price());
		final String czgjPrice = BusinDetailActivity.getFormattedPrice(activity,
				service.getP_czgj_price());

		TextPaint tp = holder.originalPrice.getPaint();
		tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线

		if (BusinDetailActivity.isVipUser(activity)) {
			holder.mainPrice.setText(String.format(BusinDetailActivity.getAppResources(activity)
					.getString(R.string.price_mark), vipPrice));
			holder.mainPriceIcon
					.setImageResource(R.drawable.ic_poi_serve_item_price_vip);

			holder.originalPrice.setText(String.format(BusinDetailActivity.getAppResources(activity)
					.getString(R.string.original_price), orignalPrice));
			holder.originalPrice.setVisibility(View.VISIBLE);
			holder.vipPrice.setVisibility(View.GONE);
		} else {
			// For example, a czgj price of 30 becomes the main price with the gj icon, and the
			// original and VIP prices appear below it.
			if (service.getP_czgj_price() > 0) {
				holder.mainPrice.setText(String.format(BusinDetailActivity.getAppResources(activity)
						.getString(R.string.price_mark), czgjPrice));
				holder.mainPriceIcon
						.setImageResource(R.drawable.ic_poi_serve_item_price_gj);

				holder.originalPrice.setText(String.format(BusinDetailActivity.getAppResources(activity)
						.getString(R.string.original_price), orignalPrice));

				holder.vipPrice.setText(String.format(BusinDetailActivity.getAppResources(activity)
						.getString(R.string.vip_price), vipPrice));

				holder.originalPrice.setVisibility(View.VISIBLE);
				holder.vipPrice.setVisibility(View.VISIBLE);
			} else {
				holder.mainPrice.setText(String.format(BusinDetailActivity.getAppResources(activity)
						.getString(R.string.price_mark), orignalPrice));
				holder.mainPriceIcon
						.setImageResource(R.drawable.ic_poi_serve_item_price);

				holder.vipPrice.setText(String.format(BusinDetailActivity.getAppResources(activity)
						.getString(R.string.vip_price), vipPrice));

				holder.originalPrice.setVisibility(View.GONE);
				holder.vipPrice.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// The total is refreshed after the base call, so it follows every data change.
		super.notifyDataSetChanged();
		BusinDetailActivity.refreshTotalPrice(activity);
	}

}
