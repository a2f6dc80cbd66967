/*
 * Dialog button handler that finishes the post activity it was built with, whichever button or
 * dialog delivered the click.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.YichetiePostActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {
	final YichetiePostActivity activity;
	public FinishClickListener(YichetiePostActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
