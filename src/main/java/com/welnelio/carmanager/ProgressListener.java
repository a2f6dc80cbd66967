package com.welnelio.carmanager;

/**
 * Receives the progress of a running request, on the main thread.
 */
public interface ProgressListener {

	/**
	 * May be called many times per request.
	 */
	void onRequestProgressUpdate(RequestProgress progress);
}
