/*
 * On a tap, opens ProductMallDetail with the business id and product id from the activity, plus
 * the current latitude and longitude under the keys "lat" and "lng".
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.mall.ProductMallDetail;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

public class ProductMallClickListener implements View.OnClickListener {

	final BusinDetailActivity activity;

	public ProductMallClickListener(BusinDetailActivity activity){
		this.activity=activity;
		
	}

	@Override
	public void onClick(View v) {
		// The coordinates are read at tap time from the shared static MyLocationInfo.aMapLocation,
		// not from the activity.
		double lat = MyLocationInfo.aMapLocation.getLatitude();
		double lon = MyLocationInfo.aMapLocation.getLongitude();
		Intent intent = new Intent(activity, ProductMallDetail.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", BusinDetailActivity.getBusinId(activity));
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lon);
		intent.putExtra("pd_id", BusinDetailActivity.getProductId(activity));
		activity.startActivity(intent);
	}

}
