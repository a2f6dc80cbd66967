/*
 * Passes each broadcast intent it receives, unchanged, to the callback given at construction.
 */
package com.welnelio.carmanager.car.violation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.IntentCallback;

/**
 * 违章信息更新广播（"update_weizhang_info"）：交给注册它的界面处理。
 */
public class UpdateUiReceiver extends BroadcastReceiver {
	private final IntentCallback callback;

	public UpdateUiReceiver(IntentCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		callback.handleIntent(intent);
	}
}
