/*
 * Broadcast receiver bound to one post activity; every broadcast it receives makes the activity
 * reload its saved info, without reading the intent. The public constructor ignores its second
 * argument and only chains to the private one.
 */
package com.welnelio.carmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.car.YichetiePostActivity;

public class PostActivityReceiver extends BroadcastReceiver {
	final YichetiePostActivity activity;
	
	private PostActivityReceiver(YichetiePostActivity activity){
		this.activity = activity;
	}
	
	public PostActivityReceiver(YichetiePostActivity activity, PostActivityReceiver unused){
		this(activity);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		YichetiePostActivity.reloadSavedInfo(activity);
	}
}
