/*
 * Shows the about page: a version line made from a label and the app's version name, plus two
 * click targets handed to listener classes that receive this activity.
 */
package com.welnelio.carmanager.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.welnelio.carmanager.DeviceUtils;
import com.welnelio.carmanager.FinishClickListener2;
import com.welnelio.carmanager.OpenTermsClickListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;

/**
 * 关于：版本号、服务条款。
 */
public class AboutActivity extends BaseActivity {

	/**
	 * Exposes the activity's context to those listener classes.
	 */
	public static Context contextOf(AboutActivity activity) {
		return activity.context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page has its own back button.
		getSupportActionBar().hide();
		setContentView(R.layout.about);
		TextView version = (TextView) findViewById(R.id.version);
		// The label and the version name are joined with no separator, so any space has to be in
		// the version string resource.
		version.setText(getString(R.string.version) + DeviceUtils.getAppVersionName(context));
		findViewById(R.id.goback).setOnClickListener(new FinishClickListener2(this));
		findViewById(R.id.fuwutk).setOnClickListener(new OpenTermsClickListener(this));
	}
}
