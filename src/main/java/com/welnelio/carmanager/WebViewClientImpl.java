package com.welnelio.carmanager;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {

	final WebViewActivity activity;

	WebViewClientImpl(WebViewActivity activity) {
		super();
	  this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the URL was handled, so it does not load it; false lets
		// the WebView load it as usual.
		boolean urlOverride = false;
		if (url.startsWith("tel:")) {
			// Example: tel:12345 passes 12345. replace strips every tel: occurrence in the string,
			// not only the prefix.
			DeviceUtils.callPhone(activity, url.replace("tel:", ""));
			urlOverride = true;
		} else if(url.startsWith("cbt://")){
			urlOverride = true;
		}
		return urlOverride;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// These settings are applied again at the start of every page load.
		WebSettings settings = view.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setBlockNetworkImage(false);
		settings.setBlockNetworkLoads(false);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public void onLoadResource(WebView view, String url) {
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view,
			HttpAuthHandler handler, String host, String realm) {
	}
}
