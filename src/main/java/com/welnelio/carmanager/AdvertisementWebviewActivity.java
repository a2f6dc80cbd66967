/*
 * Opens an advertisement's web page inside this activity, with the action bar hidden and
 * JavaScript on. The address comes from the "adurl" intent extra, and Back walks the page history
 * before closing the screen.
 */
package com.welnelio.carmanager;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welnelio.carmanager.base.BaseActivity;

@SuppressLint("SetJavaScriptEnabled") public class AdvertisementWebviewActivity extends BaseActivity{

	private WebView webView ;
	private String adUrl;
	private void initWebView() {
		webView = (WebView)findViewById(R.id.adcertisementwebview);
		webView.loadUrl(adUrl);
		// A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
		// browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionbar = getActionBar();
        actionbar.hide();
		// The layout is set before initWebView so that its findViewById can find the WebView.
		setContentView(R.layout.activity_advertisement_webview);
		Intent i = getIntent();
		adUrl = i.getStringExtra("adurl");
		initWebView();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history. Only when there is none does it close
		// this activity, back to the page beneath it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面

				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	

}
