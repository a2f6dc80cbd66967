/*
 * Runs on a worker thread to download the icon named in the page's advertisement info, decode it
 * and cache the bitmap, then open the main screen with the advertisement screen on top and close
 * the navigation page. Any exception, such as a failed download or missing info, opens only the
 * main screen instead.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.welnelio.carmanager.account.NavigationPage;

import java.io.InputStream;
import java.net.URL;

/**
 * 广告图片加载
 */
class AdvertisementImageLoader implements Runnable {

	AdvertisementImageLoader(AdvertisementRequestListener listener,
			Intent intent) {
		owner = listener;
		this.intent = intent;
	}

	final AdvertisementRequestListener owner;
	private final Intent intent;

	@Override
	public void run() {

		final NavigationPage page = owner.page;
		try {
			NavigationPage.setAdPageName(page,
					NavigationPage.getAdvertisementInfo(page).getAdicon());
			InputStream io = new URL(NavigationPage.getAdPageName(page))
					.openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(io);
			// Cached under the same key that AdvertisementRequestListener checks, so a later
			// response that finds this bitmap skips the download.
			NavigationPage.getDisplayHelper(page).putBitmap(
					"com.welnelio.carmanager.EXTRA.ADVERTISMENT_IMAGE", bitmap);
			final Intent tmp = new Intent();
			// 广告页面
			tmp.setClass(page, AdvertisementActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("com.welnelio.carmanager.EXTRA.ADVERTISMENT_INFO",
					NavigationPage.getAdvertisementInfo(page));
			tmp.putExtras(bundle);
			// 先开启了MainActivity(主页)再开启广告页
			page.startActivities(new Intent[] { intent, tmp }); // 一定要按顺序开启
			page.finish();

		} catch (Exception ex) {
			// 跳到主页
			Intent tmp = new Intent();
			tmp.setClass(page, MainActivity.class);
			page.startActivity(tmp);
			page.finish();
		}
	}
}
