/*
 * Completes the VIP purchase flow: a click opens the user information screen and finishes the
 * purchase success screen, so going back does not return to it.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.account.UserInformationActivity;
import com.welnelio.carmanager.account.VipPurchaseSuccessActivity;

// VIP开通成功点击监听（完成）
public class VipSuccessClickListener implements View.OnClickListener {
	public VipSuccessClickListener(VipPurchaseSuccessActivity activity) {
		this.activity = activity;
	}
	
	final VipPurchaseSuccessActivity activity;

	@Override
	public void onClick(View v) {
		// 启动用户信息页面
		Intent i = new Intent(VipPurchaseSuccessActivity.getActivityContext(activity),
		        UserInformationActivity.class);
		activity.startActivity(i);
		activity.finish();
	}
}
