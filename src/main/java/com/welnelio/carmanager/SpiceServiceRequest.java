/*
 * Thin subclass of SpiceRequestBase that only passes the RoboSpice service class to its parent
 * constructor.
 */
package com.welnelio.carmanager;

import com.octo.android.robospice.SpiceService;

public class SpiceServiceRequest extends SpiceRequestBase {

	public SpiceServiceRequest(
			Class<? extends SpiceService> spiceServiceClass) {
		super(spiceServiceClass);
	}

}
