/*
 * Click handler for one slideshow ad: if the ad has a URL it opens WebViewActivity with that URL
 * passed as the url extra.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.model.InsAdverlistInfo;
import com.welnelio.carmanager.insurance.SlideShowView;

/**
 * 轮播广告点击处理
 * 
 */
public class SlideShowAdClickListener implements View.OnClickListener{

	final SlideShowView slideShow;
	private final InsAdverlistInfo adInfo;
	private final Context context;
	
	public SlideShowAdClickListener(SlideShowView slideShow, InsAdverlistInfo adInfo, Context context){
		this.slideShow = slideShow;
		this.adInfo = adInfo;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		// A click on an ad without a URL is ignored; otherwise the intent is built from the
		// slideshow's context but started from the context given to the constructor.
		if (adInfo.getAd_url() != null) {
			Intent intent = new Intent(slideShow.getContext(),
					WebViewActivity.class);
			intent.putExtra("url", adInfo.getAd_url());
			context.startActivity(intent);
		}
	}

}
