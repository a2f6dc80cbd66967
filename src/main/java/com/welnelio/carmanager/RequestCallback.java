package com.welnelio.carmanager;

/**
 * Receives the outcome of one request, on the main thread.
 */
public interface RequestCallback<RESULT> {

	void onRequestSuccess(RESULT result);

	/**
	 * Called instead of onRequestSuccess when the request does not complete.
	 */
	void onRequestFailure(RequestError error);
}
