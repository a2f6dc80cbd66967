/*
 * WebView client for the membership screen that leaves the page, resource, error and HTTP auth
 * callbacks empty and keeps every link navigation inside the same view.
 */
package com.welnelio.carmanager;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welnelio.carmanager.account.UpGradeMemberActivity;

/**
 * 用户会员WebView客户端
 * 
 */
public class UpgradeMemberWebViewClient extends WebViewClient {
	final UpGradeMemberActivity activity;

	public UpgradeMemberWebViewClient(UpGradeMemberActivity upgradememberactivity) {
		activity = upgradememberactivity;
	}

	@Override
	public void onLoadResource(WebView view, String url) {

	}

	@Override
	public void onPageFinished(WebView view, String url) {

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {

	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
			String host, String realm) {

	}

	/**
	 * Logs the requested address under the activity's log tag, loads it in the same view and
	 * returns true, so the WebView does not pass the link to another app or load it a second time.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		LogUtil.d(UpGradeMemberActivity.getLogTag(activity), "url = %s", new Object[] {url });
		view.loadUrl(url);

		return true;
	}
}
