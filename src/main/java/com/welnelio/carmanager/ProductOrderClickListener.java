/*
 * Buy button handler on the product screen. When checkLogin passes, it opens OrderConfirmActivity
 * with the product, the merchant id and, if one is selected, the merchant info.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.model.ProductDetailInfo;
import com.welnelio.carmanager.mall.OrderConfirmActivity;
import com.welnelio.carmanager.mall.ProductMallDetail;

public class ProductOrderClickListener implements View.OnClickListener {

	final ProductMallDetail detail;
	private final ProductDetailInfo info;

	public ProductOrderClickListener(ProductMallDetail detail, ProductDetailInfo info) {
		this.detail = detail;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (DeviceUtils.checkLogin(ProductMallDetail.getActivityContext(detail))) {
				Intent intent = new Intent(
						ProductMallDetail.getActivityContext(detail),
						OrderConfirmActivity.class);
				// The bizInfo extra is left out when no merchant is selected, so the receiver
				// finds it absent rather than null.
				if (null != ProductMallDetail.getSelectedBusin(detail))
					intent.putExtra("bizInfo", ProductMallDetail.getSelectedBusin(detail));
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", ProductMallDetail.getBusinId(detail));
				intent.putExtra("product", info);
				detail.startActivity(intent);
			}
			
		}
}
