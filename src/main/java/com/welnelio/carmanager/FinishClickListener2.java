/*
 * Closes the AboutActivity it was built with whenever the clicked view fires.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.slidingmenu.AboutActivity;

public class FinishClickListener2 implements View.OnClickListener {
	final AboutActivity activity;

	public FinishClickListener2(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();		
	}

}
