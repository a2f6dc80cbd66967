/*
 * Forwards each message to LocationTracker.onTick, and does nothing once WeakHandler's get()
 * yields null.
 */
package com.welnelio.carmanager;

import android.os.Message;

/**
 * 定时器的句柄,收到消息时通知计时对象tracker
 */
class CallbackHandler extends WeakHandler<LocationTracker> {

	public CallbackHandler(LocationTracker tracker) {
		super(tracker);
	}

	@Override
	public void handleMessage(Message msg) {
		LocationTracker tracker = get();
		if (tracker != null) {
			tracker.onTick();
		}
	}
}
