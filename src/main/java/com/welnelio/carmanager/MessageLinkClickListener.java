/*
 * Click handler that forwards one push message, fixed at construction, to
 * MessageWebviewActivity.dispatchPushTarget along with the activity and its context.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.message.MessageWebviewActivity;
import com.welnelio.carmanager.message.push.PushMessage;

public class MessageLinkClickListener implements View.OnClickListener {

	final MessageWebviewActivity activity;
	private final PushMessage message;

	public MessageLinkClickListener(MessageWebviewActivity activity, PushMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		MessageWebviewActivity.dispatchPushTarget(activity, MessageWebviewActivity.getActivityContext(activity), message);
	}

}
