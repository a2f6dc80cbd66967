/*
 * WebViewClient for the message page. It logs each link the page navigates to and loads it in the
 * same WebView; the other overrides do nothing.
 */
package com.welnelio.carmanager;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welnelio.carmanager.message.MessageWebviewActivity;

public class MessageWebviewClient extends WebViewClient {
	final MessageWebviewActivity activity;
	
	public MessageWebviewClient(MessageWebviewActivity activity) {
		this.activity = activity;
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
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtil.d(MessageWebviewActivity.getLogTag(activity), "url = %s", url);
		view.loadUrl(url);
		// Returning true after loadUrl keeps the navigation inside this WebView instead of handing
		// the link to another app.
		return true;
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view,
			HttpAuthHandler handler, String host, String realm) {
	}

}
