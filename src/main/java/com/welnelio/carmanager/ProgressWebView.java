/*
 * WebView with its own horizontal progress bar, which is added as a child and driven by a
 * ProgressWebChromeClient; zoom controls are enabled. Scrolling moves the bar to the new scroll
 * offset so it stays at the top of the visible area.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
	ProgressBar progressBar;

	@SuppressWarnings("deprecation")
	public ProgressWebView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		progressBar = new ProgressBar(ctx, null,
				android.R.attr.progressBarStyleHorizontal);
		// The bar fills the view's width and is 4 pixels high, placed at x 0, y 0; onScrollChanged
		// later rewrites these coordinates.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT, 4, 0, 0));
		Drawable drawable = ctx.getResources().getDrawable(
				R.drawable.progress_bar_states);
		progressBar.setProgressDrawable(drawable);
		addView(progressBar);
		setWebChromeClient(new ProgressWebChromeClient(this));
		WebSettings set = this.getSettings();
		set.setSupportZoom(true);
		set.setBuiltInZoomControls(true);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar
				.getLayoutParams();
		// The bar is moved to the scroll offset: after scrolling to t 300, it sits at content y
		// 300, the top edge of what is shown.
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

}
