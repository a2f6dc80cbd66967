package com.welnelio.carmanager;

/**
 * Base callback of a request: logs the outcome. Subclasses handle the reply.
 */
public class BaseRequestListener<T extends BaseResponse2> implements RequestCallback<T> {

	private static final String TAG = LogUtil.getTag(BaseRequestListener.class);

	public BaseRequestListener() {
	}

	@Override
	public void onRequestSuccess(T result) {
		// Logs the reply through its toString.
		LogUtil.d(TAG, "%s: %s", getClass().getName(), result);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		// Only logs. Subclasses call super to keep the log and add any user-facing handling
		// themselves.
		LogUtil.e(TAG, error, getClass().getName() + " failed");
	}
}
