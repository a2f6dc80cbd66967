// Stand-in for the Baidu push SDK's com.baidu.android.pushservice.PushManager. A plain
// stand-in for the push service: startWork binds the app (a fixed user id and channel id made
// from the API key and package) and stopWork unbinds it; each answers as the service does, with
// an ACTION_RECEIVE broadcast to the app's own package that the app's FrontiaPushMessageReceiver
// turns into onBind / onUnbind. No messages are pushed by it.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

public final class PushManager {

	private static final AtomicLong REQUESTS = new AtomicLong(1000);

	private PushManager() {
	}

	/**
	 * Any login type but LOGIN_TYPE_API_KEY fails here, while the real SDK also accepts other
	 * login types.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		String packageName = context.getPackageName();
		String requestId = String.valueOf(REQUESTS.incrementAndGet());
		Intent answer = new Intent(PushConstants.ACTION_RECEIVE);
		answer.setPackage(packageName);
		answer.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND);
		if (loginType != PushConstants.LOGIN_TYPE_API_KEY || TextUtils.isEmpty(apiKey)) {
			answer.putExtra(PushConstants.EXTRA_ERROR_CODE, PushConstants.ERROR_PARAMS);
			answer.putExtra(PushConstants.EXTRA_CONTENT, ("{\"request_id\":\"" + requestId
					+ "\"}").getBytes());
		} else {
			String userId = digits(apiKey + "/" + packageName + "/user", 18);
			String channelId = digits(apiKey + "/" + packageName + "/channel", 19);
			String content = "{\"request_id\":\"" + requestId + "\",\"response_params\":{"
					+ "\"appid\":\"" + digits(apiKey, 7) + "\",\"channel_id\":\"" + channelId
					+ "\",\"user_id\":\"" + userId + "\"}}";
			answer.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
			answer.putExtra(PushConstants.EXTRA_CONTENT, content.getBytes());
		}
		context.sendBroadcast(answer);
	}

	public static void stopWork(Context context) {
		Intent answer = new Intent(PushConstants.ACTION_RECEIVE);
		answer.setPackage(context.getPackageName());
		answer.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_UNBIND);
		answer.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
		answer.putExtra(PushConstants.EXTRA_CONTENT, ("{\"request_id\":\""
				+ REQUESTS.incrementAndGet() + "\"}").getBytes());
		context.sendBroadcast(answer);
	}

	/** A fixed string of decimal digits of the given length made from text. */
	private static String digits(String text, int length) {
		StringBuilder sb = new StringBuilder();
		long h = 1125899906842597L;
		while (sb.length() < length) {
			for (int i = 0; i < text.length(); i++)
				h = 31 * h + text.charAt(i);
			sb.append(Long.toString(Math.abs(h % 1000000000L)));
		}
		String s = sb.substring(0, length);
		return s.charAt(0) == '0' ? "1" + s.substring(1) : s;
	}
}
