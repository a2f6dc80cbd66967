/*
 * Binds merchant search results, each wrapped in a PoiMarkerItem, to list rows with a name, the
 * distance in km, a rating, an address, an optional type badge, a photo and a row of card icons.
 * Rows are reused through a PoiViewHolder kept as the view tag, and images load through the
 * fragment's image loader and options. On each bind the fragment's searchType is copied from the
 * parent activity and decides whether the photo shows. The same card icons go into two layouts,
 * and whether a thumbnail exists picks which layout is visible.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.search.busin.BusinSearchListFragment;

import java.util.List;

public final class BusinSearchAdapter extends BasePoiAdapter<BusinInfo> {

	final BusinSearchListFragment fragment;

	public BusinSearchAdapter(BusinSearchListFragment fragment,
			final List<PoiMarkerItem<BusinInfo>> poiList) {
		super(poiList);
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		PoiViewHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new PoiViewHolder(this);
			view = LayoutInflater.from(BusinSearchListFragment.contextOf(fragment)).inflate(
					R.layout.list_item_busin_info_list, null);
			holder.photoImage = (ImageView) view.findViewById(R.id.businicon);
			holder.typeImage = (ImageView) view
					.findViewById(R.id.recommended_business);
			holder.nameText = (TextView) view.findViewById(R.id.txt_name);
			holder.addressText = (TextView) view.findViewById(R.id.txt_addr);
			holder.priceText = (TextView) view.findViewById(R.id.txt_distance);
			holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
			holder.infoLayout = (LinearLayout) view
					.findViewById(R.id.layout_sign_info);
			holder.signInfoLayout = (LinearLayout) view
					.findViewById(R.id.layout_sign_infos);
			holder.detailView = view.findViewById(R.id.layout_to_this);
			holder.callView = view.findViewById(R.id.layout_call);
			view.setTag(holder);
		} else {
			holder = (PoiViewHolder) view.getTag();
		}

		final PoiMarkerItem<BusinInfo> poi = getPoiItem(position);
		if (poi != null && poi.getData() != null) {
			holder.nameText.setText(CarManagerUtils.stringOrEmpty(poi.getData()
					.getB_name()));
			// The distance is divided by 1000 and shown with two decimals and a km suffix; for
			// example, 1234 becomes 1.234 before formatting.
			float dis = poi.getData().getDistance();

			holder.priceText.setText(CarManagerUtils.formatNumber(2, dis
					/ 1000.0F)
					+ "km");

			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.ratingBar.setRating(poi.getData().getB_score());
			holder.addressText.setText(CarManagerUtils.stringOrEmpty(poi
					.getData().getB_address()));

			// Both icon layouts are emptied because the row may be recycled, and without this the
			// icons would pile up across items.
			holder.infoLayout.removeAllViews();
			holder.signInfoLayout.removeAllViews();

			String card_ids = poi.getData().getB_card_ids();
			String bizthumbnail = poi.getData().getBizthumbnail();
			// The thumbnail falls back to the icon only when it is null; an empty string stays
			// empty and counts as no thumbnail below.
			bizthumbnail = bizthumbnail == null ? poi.getData().getB_icon()
					: bizthumbnail;
			// bizattribute is a comma list whose first field is parsed as an integer type, and
			// only type 1 shows a badge loaded by that type. A first field that is not numeric
			// throws NumberFormatException.
			if (poi.getData().getBizattribute() != null) {
				String bizattribute = poi.getData().getBizattribute();
				String[] strs = bizattribute.split(",");
				int type = Integer.parseInt(strs[0]);
				if (type == 1) {
					holder.typeImage.setVisibility(View.VISIBLE);
					BusinSearchListFragment.imageLoaderOf(fragment)
							.displayImage(UrlConfig.getBtypeImageUrl(type + ""),
									holder.typeImage, BusinSearchListFragment.imageOptionsOf(fragment));
				} else {
					holder.typeImage.setVisibility(View.GONE);
				}
				if (bizthumbnail != null) {
					bizthumbnail = bizthumbnail
							.substring(0, bizthumbnail.length());
				}
			} else {
				holder.typeImage.setVisibility(View.GONE);
			}

			// searchType is refreshed from the parent activity on every bind, so a change of
			// search type takes effect on the next bind.
			fragment.searchType = BusinSearchListFragment.parentActivityOf(fragment).searchType;
			// With a thumbnail, the image is loaded and the signInfoLayout copy of the icons is
			// shown; without one, the infoLayout copy is shown.
			if (!TextUtils.isEmpty(bizthumbnail)) {
				BusinSearchListFragment.imageLoaderOf(fragment).displayImage(
						UrlConfig.getBizImageUrl(bizthumbnail), holder.photoImage,
						BusinSearchListFragment.imageOptionsOf(fragment));
				// 搜索类型为 1002、1003 时不显示商户图片
				if (fragment.searchType != 1002
						&& fragment.searchType != 1003) {
					holder.photoImage.setVisibility(View.VISIBLE);
				} else {
					holder.photoImage.setVisibility(View.GONE);
				}
				holder.signInfoLayout.setVisibility(View.VISIBLE);
				holder.infoLayout.setVisibility(View.GONE);
			} else {
				if (fragment.searchType != 1002
						&& fragment.searchType != 1003) {
					holder.photoImage.setVisibility(View.VISIBLE);
				} else {
					holder.photoImage.setVisibility(View.GONE);
				}
				holder.infoLayout.setVisibility(View.VISIBLE);
				holder.signInfoLayout.setVisibility(View.GONE);
			}

			// Each non-empty comma token is parsed and turned into an icon, and tokens that fail
			// to parse are skipped; for example, 1,,x,3 yields icons for 1 and 3.
			if (!TextUtils.isEmpty(card_ids)) {
				String[] strs = card_ids.split(",");
				for (int i = 0; i < strs.length; i++) {
					String str = strs[i];
					if (!TextUtils.isEmpty(str)) {
						try {
							int ids = Integer.parseInt(str);
							ImageView item = (ImageView) LayoutInflater.from(
									BusinSearchListFragment.contextOf(fragment)).inflate(
									R.layout.layout_busin_sign_info, null);
							item.setImageResource(BusinInfo.getCardImage(ids));
							holder.infoLayout.addView(item);
						} catch (Exception ex) {

						}
					}
				}
			}

			// The same icons are built again into the second layout, so both layouts hold the same
			// set and only their visibility differs.
			if (!TextUtils.isEmpty(card_ids)) {
				String[] strs = card_ids.split(",");
				for (int i = 0; i < strs.length; i++) {
					String str = strs[i];
					if (!TextUtils.isEmpty(str)) {
						try {
							int ids = Integer.parseInt(str);
							ImageView item = (ImageView) LayoutInflater.from(
									BusinSearchListFragment.contextOf(fragment)).inflate(
									R.layout.layout_busin_sign_info, null);
							item.setImageResource(BusinInfo.getCardImage(ids));
							holder.signInfoLayout.addView(item);
						} catch (Exception ex) {

						}
					}
				}
			}
		}
		return view;

	}

}
