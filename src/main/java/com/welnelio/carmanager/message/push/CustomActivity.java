/*
 * Shows a layout that is looked up at runtime by its resource name, custom_activity, instead of
 * through a generated R constant.
 */
package com.welnelio.carmanager.message.push;

import android.app.Activity;
import android.os.Bundle;

/**
 * 自定义的Activity
 * 
 */
public class CustomActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("custom_activity", "layout",
				getPackageName()));
	}

}
