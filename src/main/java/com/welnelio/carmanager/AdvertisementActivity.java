/*
 * Shows a full-screen advertisement image with a countdown label. onCreate reads the ad info from
 * the intent and a bitmap from the shared CacheHelper2 cache. It then calls initViews to build the
 * layout and start the timer, and bindImageClick to wire the image tap; both rely on the fields
 * onCreate has just filled.
 */
package com.welnelio.carmanager;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.AdvertismentPageinfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class AdvertisementActivity extends BaseActivity  implements View.OnClickListener{
	AdvertismentPageinfo advertisement;
	/**
	 * AdCountDownTimer gets this activity plus the values 4000 and 1000 in milliseconds; the timer
	 * is created with the activity but is only started in initViews.
	 */
	CountDownTimer countDownTimer = new AdCountDownTimer(this, 4000L, 1000L);
	TextView countdownView;
	private Bitmap advertisementBitmap;
	private ImageView advertisementImage;
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
			.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();
	private CacheHelper2 cacheHelper;

	private void initViews() {
		setContentView(R.layout.activity_advertisementpage);

		this.advertisementImage = (ImageView) findViewById(R.id.advertisementpage);
		// The bitmap comes from the cache rather than a download, so it appears at once; a null
		// from the cache leaves the image view empty.
		advertisementImage.setImageBitmap(this.advertisementBitmap);
		countDownTimer.start();
		countdownView = (TextView)findViewById(R.id.countdown);
		countdownView.setOnClickListener(this);
		
		// This listener replaces the one set two lines above, so taps on the countdown go to
		// CountdownClickListener and not to onClick.
		countdownView.setOnClickListener(new CountdownClickListener(this));
		

	}

	private void bindImageClick() {
		// Must run after initViews, because advertisementImage is only looked up there.
		advertisementImage
				.setOnClickListener(new AdvertisementClickListener(this));
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionbar = getActionBar();
        actionbar.hide();
		this.cacheHelper = CacheHelper2.getInstance(this);
		Intent i = getIntent();
		advertisement = (AdvertismentPageinfo) i
				.getSerializableExtra("com.welnelio.carmanager.EXTRA.ADVERTISMENT_INFO");
		// Whoever opens this page must already have stored the image in the cache under this key.
		this.advertisementBitmap = cacheHelper.getBitmap("com.welnelio.carmanager.EXTRA.ADVERTISMENT_IMAGE");
		initViews();
		bindImageClick();
	}

}
