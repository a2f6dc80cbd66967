/*
 * Dialog button handler whose onClick has an empty body, so a press starts no action of its own in
 * the post activity.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.YichetiePostActivity;

public class DismissClickListener3 implements DialogInterface.OnClickListener {
	final YichetiePostActivity activity;
	public DismissClickListener3(YichetiePostActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
