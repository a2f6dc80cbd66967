/*
 * Click handler on the product screen that opens UpGradeMemberActivity with no extras and no
 * result requested.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.account.UpGradeMemberActivity;
import com.welnelio.carmanager.mall.ProductMallDetail;

public class UpgradeMemberClickListener implements View.OnClickListener {

	final ProductMallDetail detail;

	public UpgradeMemberClickListener(ProductMallDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				ProductMallDetail.getActivityContext(detail),
				UpGradeMemberActivity.class);
		detail.startActivity(intent);
		
	}

	


}
