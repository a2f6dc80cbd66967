/*
 * Response to the add-car call; Key maps the JSON "info" object onto an AddCarInfo held in Info.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.AddCarInfo;
import com.google.api.client.util.Key;

public class AddCarRespone extends BasalResponse {
	@Key("info")
	protected AddCarInfo Info;

	public AddCarInfo getInfo() {
		return Info;
	}

	public void setInfo(AddCarInfo info) {
		Info = info;
	}

}
