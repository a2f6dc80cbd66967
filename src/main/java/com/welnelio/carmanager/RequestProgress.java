package com.welnelio.carmanager;

import com.octo.android.robospice.request.listener.RequestStatus;

/**
 * Progress of a running request: its status and, while loading, a fraction from 0 to 1.
 */
public class RequestProgress extends com.octo.android.robospice.request.listener.RequestProgress {

	/**
	 * progress is meaningful only while the status is loading.
	 */
	public RequestProgress(RequestStatus status, float progress) {
		super(status, progress);
	}
}
