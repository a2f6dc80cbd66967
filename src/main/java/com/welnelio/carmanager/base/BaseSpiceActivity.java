package com.welnelio.carmanager.base;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.welnelio.carmanager.SpiceServiceRequest;
import com.welnelio.carmanager.http.HttpClientService;

/**
 * Activity that can send requests: its request manager is bound to the request service while the
 * activity is started.
 */
public class BaseSpiceActivity extends SherlockFragmentActivity {

	private final SpiceServiceRequest requestManager = new SpiceServiceRequest(HttpClientService.class);

	@Override
	protected void onStart() {
		// Bound before super.onStart, which starts the fragments, so their onStart can already
		// send requests.
		requestManager.init(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		requestManager.release();
		super.onStop();
	}

	public SpiceServiceRequest getRequestManager() {
		return requestManager;
	}
}
