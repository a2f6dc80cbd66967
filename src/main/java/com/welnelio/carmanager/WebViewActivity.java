/*
 * Screen that shows a ProgressWebView and picks what to load from its launch Intent. onCreate
 * configures the web settings (database, geolocation, DOM storage, wide viewport, zoom,
 * JavaScript) and clears the cache. It then loads the first non-empty of a url, inline html, an
 * advertisement url, a business-activities url, or a default help page, and sets a matching title.
 * The custom action bar with back and close buttons is built only for the url and help cases, and
 * Back steps through the web history before finishing.
 */
package com.welnelio.carmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.welnelio.carmanager.base.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	ProgressWebView webView;
	private View advertisementView;
	private ImageView backButton;
	private String advertisementUrl;
	private String title;
	private String advertisementTitle;

	protected void initActionBar() {
		// The default bar is replaced by an inflated layout, and its title text comes from
		// getTitle() at the moment this runs.
		this.hideDefaultActionBar();
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);

		View view = this.getLayoutInflater().inflate(
				R.layout.actionbar_help_webview, null);
		ImageView backImageView = (ImageView) view.findViewById(R.id.img_back);
		backImageView.setImageResource(R.drawable.ic_title_back);

		ImageView closeImageView = (ImageView) view
				.findViewById(R.id.img_close);
		closeImageView.setImageResource(R.drawable.helpclose);
		BackClickListener2 backClickListener2 = new BackClickListener2(this);
		closeImageView.setOnClickListener(new CloseClickListener2(this));
		backImageView.setOnClickListener(backClickListener2);

		TextView actionTitleTextView = (TextView) view
				.findViewById(R.id.txt_title);
		actionTitleTextView.setText(this.getTitle());

		actionBar.setCustomView(view, new ActionBar.LayoutParams(
						ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);

		webView = (ProgressWebView) findViewById(R.id.help_web);

		advertisementView = findViewById(R.id.actionbar_advertisement);
		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);

		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setDatabaseEnabled(true);
		// The geolocation database lives in a private app directory named "database".
		String dir = getApplicationContext().getDir("database",
				Context.MODE_PRIVATE).getPath();
		mWebSettings.setGeolocationEnabled(true);
		mWebSettings.setGeolocationDatabasePath(dir);
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setBuiltInZoomControls(true);
		// The cache is cleared on each creation, so pages are fetched again rather than served
		// from earlier visits.
		webView.clearCache(true);
		webView.getSettings().setJavaScriptEnabled(true);

		final Intent intent = getIntent();

		String url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		String html = intent.getStringExtra("html");
		advertisementUrl = intent
				.getStringExtra("com.welnelio.carmanager.EXTRA.ADVERTISMENT_URL");
		String businessActivitiesUrl = intent
				.getStringExtra("com.welnelio.carmanager.EXTRA.BUSINESS_ACTIVITIES_URL");
		advertisementTitle = intent.getStringExtra("com.welnelio.carmanager.EXTRA.ADVERTISMENT_TITLE");

		// This replaces the listener set on backButton a few lines earlier, so BackButtonListener
		// handles its clicks.
		backButton.setOnClickListener(new BackButtonListener(this));

		webView.setWebViewClient(new WebViewClientImpl(this));
		// The sources are checked in a fixed order and only the first non-empty one loads; an
		// Intent carrying both url and html loads the url.
		if (!TextUtils.isEmpty(url)) {
			// 加载页面
			initActionBar();
			webView.loadUrl(url);
			setTitle(title);
		} else if (!TextUtils.isEmpty(html)) {
			// Inline HTML is passed to loadDataWithBaseURL with UTF-8 encoding declared.
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			setTitle("\u8fdd\u7ae0\u4ee3\u7f34");
		} else if (!TextUtils.isEmpty(advertisementUrl)) {
			// 加载广告
			webView.loadUrl(advertisementUrl);
			// Advertisement pages hide the advertisement view and take their title from the
			// advertisement-title extra.
			advertisementView.setVisibility(View.GONE);
			setTitle(advertisementTitle);
		} else if (!TextUtils.isEmpty(businessActivitiesUrl)) {
			// 加载商城活动
			webView.loadUrl(businessActivitiesUrl);
			setTitle("\u6d3b\u52a8\u8be6\u60c5");
		} else {
			// 加载帮助页面
			initActionBar();
			// Fallback when no source extra is present; the action bar is built here, but no title
			// is set.
			webView.loadUrl("http://service.car.example/help/queryHelp?userno=xxx&cityCode=xxx&type=xxx");
		}

	}

	@Override
	// 设置回退, 覆盖默认的后退
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with history goes one page back instead of leaving the screen.
		if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			// For one specific title, reaching the start of the history after going back also
			// finishes the activity.
			if (title != null
					&& title.equals("\u5e73\u5b89\u4fdd\u9669")
					&& !webView.canGoBack()) {
				finish();
			}
			// The key is consumed here; other keys are left to the default handling.
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back with no history closes the screen, and false is returned, as for every non-Back
			// key.
			finish();
		}

		return false;
	}
}
