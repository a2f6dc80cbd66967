/*
 * Response whose NewVerInfo is read from the reply's info key and exposed through getInfo and
 * setInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.NewVerInfo;
import com.google.api.client.util.Key;

public class GetNewVerRespone extends BasalResponse{
	@Key("info")
	protected NewVerInfo Info;

	public NewVerInfo getInfo() {
		return Info;
	}

	public void setInfo(NewVerInfo info) {
		Info = info;
	}
	
	
}
