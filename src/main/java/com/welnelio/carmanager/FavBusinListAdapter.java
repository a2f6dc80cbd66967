/*
 * Adapter backing the swipeable list of favorite businesses. Its list of FavBusinInfo is never
 * null, because both the constructor and setFavBusins put an empty list in place of null. getView
 * inflates a row only when no view is recycled, caches the row's views in a FavBusinViewHolder
 * tag, and registers that holder with the SwipeListAdapter base. Each bound row shows a
 * service-type icon, the name and the address, sends delete clicks to DeleteFavBusinClickListener
 * and row clicks to FavBusinItemClickCallback. Images are loaded with the fragment's imageLoader
 * and displayOptions.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.FavBusinInfo;
import com.welnelio.carmanager.search.busin.FavBusinFragment;

import java.util.ArrayList;
import java.util.List;

public class FavBusinListAdapter extends SwipeListAdapter {

	Context context;
	private List<FavBusinInfo> favBusins;
	final FavBusinFragment fragment;

	public FavBusinListAdapter(FavBusinFragment fragment, Context context,
			List<FavBusinInfo> favBusins) {
		// The base class receives the host activity's screen width along with the context.
		super(context, DeviceUtils.getScreenWidth(FavBusinFragment
				.getHostActivity(fragment)));
		this.fragment = fragment;
		if (favBusins == null) {
			favBusins = new ArrayList<FavBusinInfo>();
		}
		this.context = context;
		this.favBusins = favBusins;
	}

	public FavBusinInfo getFavBusin(int position) {
		return favBusins.get(position);
	}

	@Override
	public int getCount() {
		return favBusins.size();
	}

	@Override
	public Object getItem(int position) {
		return getFavBusin(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setFavBusins(List<FavBusinInfo> favBusins) {
		this.favBusins = favBusins == null ? new ArrayList<FavBusinInfo>()
				: favBusins;
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavBusinViewHolder holder;
		if (convertView == null) {
			holder = new FavBusinViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_fav_busin, parent, false);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.hsv);
			holder.contentView = convertView.findViewById(R.id.ll_content);
			holder.actionView = convertView.findViewById(R.id.ll_action);
			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.img_busin);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.txt_busin_name);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.txt_busin_addr);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.txt_delete);
			convertView.setTag(holder);
			// addHolder is reached only when a new row view is created, so each holder is
			// registered once, not on every rebind.
			addHolder(holder);
		} else {// 存在对应的viewHolder，立即更新界面
			holder = (FavBusinViewHolder) convertView.getTag();
		}

		FavBusinInfo favBusin = getFavBusin(position);
		if (favBusin != null) {
			loadLogo(holder.logoImage, favBusin);
			holder.nameText.setText(CarManagerUtils.stringOrEmpty(favBusin
					.getB_name()));
			holder.addressText.setText(String.valueOf(favBusin.getB_address()));
			holder.deleteText
					.setOnClickListener(new DeleteFavBusinClickListener(this,
							favBusin));
			// bindItem hands the row view, its holder and the entry to the base adapter.
			// setListener then installs a new FavBusinItemClickCallback on every bind.
			this.bindItem(convertView, holder, getFavBusin(position));
			this.setListener(new FavBusinItemClickCallback(this));
		}
		return convertView;
	}

	private void loadLogo(ImageView logoImage, FavBusinInfo favBusin) {
		// 取第一个服务类型的图标，没有时用默认类型 "000"
		String serType = "";
		if (favBusin != null) {
			String serviceType = favBusin.getB_service_type();
			if (!TextUtils.isEmpty(serviceType)) {
				// split keeps a leading empty part, so "012,034" gives "012", while ",034" gives
				// "" and falls through to the "000" default below.
				serType = serviceType.split(",")[0];
			}
		}
		if (TextUtils.isEmpty(serType)) {
			serType = "000";
		}
		// The chosen type code is turned into an image URL by UrlConfig.getSerImageUrl.
		fragment.imageLoader.displayImage(UrlConfig.getSerImageUrl(serType),
				logoImage, fragment.displayOptions);
	}
}
