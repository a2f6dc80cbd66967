/*
 * Confirmation screen shown after a VIP purchase; clicks on its left icon go to
 * VipSuccessClickListener, and pressing back returns to UserInformationActivity.
 */
package com.welnelio.carmanager.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.welnelio.carmanager.VipSuccessClickListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;

public class VipPurchaseSuccessActivity extends BaseActivity {

	/**
	 * Static accessor for the activity's context, with no null check.
	 */
	public static Context getActivityContext(VipPurchaseSuccessActivity vipPurchaseSuccessActivity) {
		return vipPurchaseSuccessActivity.context;
	}

	@Override
	public void onBackPressed() {
		// Default back handling runs first, then the account screen is started and this one is
		// finished.
		super.onBackPressed();

		startActivity(new Intent(context, UserInformationActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_purchase_success);

		ImageView left_icon = (ImageView) findViewById(R.id.left_icon);
		left_icon.setOnClickListener(new VipSuccessClickListener(this));
	}

}
