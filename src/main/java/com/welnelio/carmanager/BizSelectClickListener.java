/*
 * Click handler that opens the merchant selection screen for the product shown in a
 * ProductMallDetail. It passes that product's id as the productID extra and waits for a result
 * under request code 1000.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.mall.BizSelectionActivity;
import com.welnelio.carmanager.mall.ProductMallDetail;

public class BizSelectClickListener implements View.OnClickListener {

	final ProductMallDetail detail;


	public BizSelectClickListener(ProductMallDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// 跳商户选择页面
		Intent intent = new Intent(ProductMallDetail.getActivityContext(detail), BizSelectionActivity.class);
		intent.putExtra("productID", ProductMallDetail.getProductDetail(detail).getPd_id());
		detail.startActivityForResult(intent, 1000);
	}

}
