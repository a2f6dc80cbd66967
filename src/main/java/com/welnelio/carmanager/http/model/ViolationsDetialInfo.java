package com.welnelio.carmanager.http.model;

/**
 * One violation of a saved violation order (ViolationsOrderinfo.details): the same record as a
 * violation look-up returns.
 */
public class ViolationsDetialInfo extends ViolationItem {

	/**
	 * The subclass keeps its own serialVersionUID for its cached instances.
	 */
	private static final long serialVersionUID = 1L;

	public ViolationsDetialInfo() {
	}
}
