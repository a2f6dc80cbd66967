/*
 * Copies a temp id, user number, car number, engine and frame code into the public fields of a
 * request to the getSaveIlleOrder endpoint, whose reply is read as
 * SaveViolationsOrderStateResponse; userno here is a field this class declares itself, and the
 * constructor sets that field.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class SaveViolationsOrderStateRequest extends
		BasalRequest<SaveViolationsOrderStateResponse> {
	public String tempID;
	public String userno;
	public String carno;
	public String car_engine;
	public String car_framecode;

	public SaveViolationsOrderStateRequest(String tempID, String userno,
			String carno, String car_engine, String car_framecode) {
		super(SaveViolationsOrderStateResponse.class, UrlConfig
				.getSaveIlleOrder());
		this.tempID = tempID;
		this.userno = userno;
		this.carno = carno;
		this.car_engine = car_engine;
		this.car_framecode = car_framecode;
	}

}
