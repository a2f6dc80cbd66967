// Stand-in for the Baidu push SDK's com.baidu.android.pushservice.PushConstants: the
// actions and extras with which the push service reaches the app's receiver (declare the
// receiver in the manifest with the three ACTION_ values as its intent filter).
package com.baidu.android.pushservice;

public final class PushConstants {

	public static final int LOGIN_TYPE_API_KEY = 0;

	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_RECEIVER_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	public static final String EXTRA_METHOD = "method";
	public static final String EXTRA_ERROR_CODE = "error_msg";
	public static final String EXTRA_CONTENT = "content";
	public static final String EXTRA_PUSH_MESSAGE_STRING = "message_string";
	public static final String EXTRA_EXTRA = "extra_extra_custom_content";
	public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
	public static final String EXTRA_NOTIFICATION_CONTENT = "notification_content";

	public static final String METHOD_BIND = "method_bind";
	public static final String METHOD_UNBIND = "method_unbind";

	/** Error code the service answers a bind with when the API key is missing. */
	public static final int ERROR_PARAMS = 30602;

	private PushConstants() {
	}
}
