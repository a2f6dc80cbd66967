// Stand-in for the Baidu push SDK's com.baidu.frontia.api.FrontiaPushMessageReceiver:
// the receiver the app extends. onReceive turns the push service's broadcasts (see
// PushConstants) into the callbacks: ACTION_RECEIVE with method_bind / method_unbind into onBind
// / onUnbind, ACTION_MESSAGE into onMessage, ACTION_RECEIVER_NOTIFICATION_CLICK into
// onNotificationClicked.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

	public abstract void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags,
			String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (PushConstants.ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING),
					intent.getStringExtra(PushConstants.EXTRA_EXTRA));
		} else if (PushConstants.ACTION_RECEIVER_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context,
					intent.getStringExtra(PushConstants.EXTRA_NOTIFICATION_TITLE),
					intent.getStringExtra(PushConstants.EXTRA_NOTIFICATION_CONTENT),
					intent.getStringExtra(PushConstants.EXTRA_EXTRA));
		} else if (PushConstants.ACTION_RECEIVE.equals(action)) {
			String method = intent.getStringExtra(PushConstants.EXTRA_METHOD);
			int errorCode = intent.getIntExtra(PushConstants.EXTRA_ERROR_CODE, 0);
			byte[] raw = intent.getByteArrayExtra(PushConstants.EXTRA_CONTENT);
			JSONObject content;
			try {
				content = new JSONObject(raw == null ? "{}" : new String(raw));
			} catch (JSONException e) {
				content = new JSONObject();
			}
			String requestId = content.optString("request_id", null);
			// Only bind and unbind answers reach a callback in this stub. Other methods sent with
			// ACTION_RECEIVE are dropped, and onSetTags, onDelTags and onListTags are never
			// called, unlike the Baidu SDK, which passes tag answers to them.
			if (PushConstants.METHOD_BIND.equals(method)) {
				JSONObject params = content.optJSONObject("response_params");
				String appid = params == null ? null : params.optString("appid", null);
				String userId = params == null ? null : params.optString("user_id", null);
				String channelId = params == null ? null : params.optString("channel_id", null);
				onBind(context, errorCode, appid, userId, channelId, requestId);
			} else if (PushConstants.METHOD_UNBIND.equals(method)) {
				onUnbind(context, errorCode, requestId);
			}
		}
	}
}
