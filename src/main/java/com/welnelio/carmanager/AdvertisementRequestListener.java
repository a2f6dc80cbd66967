/*
 * Handles the advertisement request's outcome for the navigation page. The response's info is
 * stored on the page, which then opens the main screen alone, opens the main screen with the
 * advertisement screen on top, or hands the image download to a background
 * AdvertisementImageLoader that finishes the routing itself. A failed request, like a response
 * with no info, opens only the main screen and finishes the page.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnelio.carmanager.account.NavigationPage;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.AdvertisementPageRespone;

/**
 * 获取广告请求回调实现。
 * 
 */
public final class AdvertisementRequestListener extends DialogRequestListener {

	public AdvertisementRequestListener(NavigationPage page, Context context,
			boolean canCancelByUser) {
		super(context, false);
		this.page = page;
	}

	final NavigationPage page;

	/**
	 * Parent success handling runs first, then the response info is stored even when it is null,
	 * so the null check below sees what this response carried.
	 */
	public void handleAdvertisement(AdvertisementPageRespone response) {
		super.onRequestSuccess(response);
		final NavigationPage page = this.page;
		NavigationPage.setAdvertisementInfo(page, response
				.getAdvertismentPageinfo());
		// Built before the branch because both the cached-bitmap path and the loader thread put it
		// first in the screen stack; the intent in the null branch is separate and has no flag.
		final Intent mainActivity = new Intent(page, MainActivity.class);
		mainActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		if (NavigationPage.getAdvertisementInfo(page) == null) {
			Intent intent = new Intent(page, MainActivity.class);
			page.startActivity(intent);
			page.finish();
		} else {
			if (NavigationPage.getDisplayHelper(page).getBitmap(
					"com.welnelio.carmanager.EXTRA.ADVERTISMENT_IMAGE") == null) {
				new Thread(new AdvertisementImageLoader(this, mainActivity))
						.start();
			} else {
				final Intent tmp = new Intent();
				// 广告页面
				tmp.setClass(page, AdvertisementActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("com.welnelio.carmanager.EXTRA.ADVERTISMENT_INFO",
						NavigationPage.getAdvertisementInfo(page));
				tmp.putExtras(bundle);
				// 先开启了MainActivity(主页)再开启广告页
				page.startActivities(new Intent[] { mainActivity, tmp }); // 一定要按顺序开启
				page.finish();
			}
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleAdvertisement((AdvertisementPageRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		super.onRequestFailure(ex);
		// 跳到主页
		Intent tmp = new Intent();
		tmp.setClass(page, MainActivity.class);
		page.startActivity(tmp);
		page.finish();
	}

}
