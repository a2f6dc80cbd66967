/*
 * Response whose list of GetRadar items is read from the reply's info key and reached through
 * getRadars and setRadars.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.GetRadar;
import com.google.api.client.util.Key;

import java.util.List;

public class GetRadarResponse extends BasalResponse{
	@Key("info")
	private List<GetRadar> radars;

	public List<GetRadar> getRadars() {
		return radars;
	}

	public void setRadars(List<GetRadar> radars) {
		this.radars = radars;
	}
	
}
