/*
 * Fills the rows of a map's business list and handles their three row actions: route planning,
 * phone call and detail page. Each action reads the BusinInfo held by the MarkerBuilder and does
 * nothing when the builder or its data is null. Navigation needs both the fragment's location and
 * the shared MyLocationInfo.aMapLocation, and the route starts from the latter. Marker info
 * windows are switched off, so these actions start only from the list rows.
 */
package com.welnelio.carmanager.search.busin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.welnelio.carmanager.DeviceUtils;
import com.welnelio.carmanager.BaseRouteFragment;
import com.welnelio.carmanager.MarkerBuilder;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.PoiMapFragment;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.search.RoutePlanningActivity;

public class BusinSearchMapFragment extends PoiMapFragment<BusinInfo> {
	
	@Override
	protected void onNavigate(MarkerBuilder<BusinInfo> builder) {
		if(builder != null && builder.getData() != null) {
			// Both checks must pass. The origin coordinates come from the static
			// MyLocationInfo.aMapLocation, while location only gates the call.
			if(location != null && MyLocationInfo.aMapLocation != null) {
				Intent intent = new Intent(context, RoutePlanningActivity.class);
				// Argument order is origin latitude, origin longitude, destination latitude,
				// destination longitude, then the business name.
				Bundle bundle = BaseRouteFragment.buildBundle(MyLocationInfo.aMapLocation.getLatitude(),
					MyLocationInfo.aMapLocation.getLongitude(),
					builder.getData().getB_lat(),
					builder.getData().getB_lon(),
					builder.getData().getB_name());
				intent.putExtra("extra_route_bundle", bundle);
				context.startActivity(intent);
			} else {
				ToastUtils.showToast(context, R.string.error_current_location);
			}
		}
	}

	@Override
	protected void bindInfo(MarkerBuilder<BusinInfo> builder, TextView txtIndex, TextView txtName,
			RatingBar rbStar, TextView txtAddress, View vNavigate, LinearLayout llSign) {
		// txtCall is found inside vNavigate, so its icon changes together with vNavigate's enabled
		// state below.
		TextView txtCall = (TextView) vNavigate.findViewById(R.id.txt_call);
		if(builder == null || builder.getData() == null) {
			vNavigate.setEnabled(false);
			txtCall.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_call_enabled, 0, 0, 0);
		} else {
			BusinInfo busin = builder.getData();
			// The marker type is shown as the row index; for example, type 3 gives "3.".
			txtIndex.setText(builder.getMarkerType() + ".");
			txtName.setText(CarManagerUtils.stringOrEmpty(busin.getB_name()));
			txtAddress.setText(CarManagerUtils.stringOrEmpty(busin.getB_address()));
			rbStar.setRating(busin.getB_score());
			
			// Clearing first stops icons from an earlier bind from piling up when the same layout
			// is bound again.
			llSign.removeAllViews();
			String strCardIds = busin.getB_card_ids();
			if(!TextUtils.isEmpty(strCardIds)) {
				// b_card_ids is a comma list such as "1,,3". Empty pieces are skipped, and the
				// catch silently drops any piece that fails to parse or to find an image, so the
				// other icons still show.
				String[] cardIds = strCardIds.split(",");
				for(int i=0; i<cardIds.length; i++) {
					try {
						if(!TextUtils.isEmpty(cardIds[i])) {
							int cardId = Integer.parseInt(cardIds[i]);
							ImageView ivSign = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_busin_sign_info, null);
							ivSign.setImageResource(BusinInfo.getCardImage(cardId));
							llSign.addView(ivSign);
						}
					} catch(Exception e) {
						
					}
				}
			}
			
			// The button is enabled only when a phone number is present, and the icon below uses
			// the same test.
			if(TextUtils.isEmpty(builder.getData().getB_tel())) {
				vNavigate.setEnabled(false);
			} else {
				vNavigate.setEnabled(true);
			}
			
			txtCall.setCompoundDrawablesWithIntrinsicBounds(
					TextUtils.isEmpty(builder.getData().getB_tel()) ? R.drawable.ic_call_disabled : R.drawable.ic_call_enabled, 
					0, 0, 0);
		}
		
	}

	@Override
	protected void onCall(MarkerBuilder<BusinInfo> builder) {
		if(builder != null && builder.getData() != null) {
			if(TextUtils.isEmpty(builder.getData().getB_tel())) {
				ToastUtils.showToast(context, R.string.error_tel);
			} else {
				DeviceUtils.callPhone(context, builder.getData().getB_tel());
			}
		}
	}

	@Override
	protected void onDetail(MarkerBuilder<BusinInfo> builder) {
		if(builder != null && builder.getData() != null) {
			Intent intent = new Intent(context, BusinDetailActivity.class);
			// Only the business id travels in the intent.
			intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", builder.getData().getB_id());
			context.startActivity(intent);
		}
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;//仅显示商家列表，不显示附加的Info Window
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		//屏蔽掉由于点击Info Window引起的信息详情
	}

}
