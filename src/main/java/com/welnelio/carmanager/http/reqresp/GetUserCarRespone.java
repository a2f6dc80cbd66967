/*
 * Response holding the AddCarInfo list read from the reply's info key; getInfo returns that list
 * itself.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.AddCarInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetUserCarRespone extends BasalResponse{
    @Key("info")
	protected List<AddCarInfo> Info;

	public List<AddCarInfo> getInfo() {
		return Info;
	}

	public void setInfo(List<AddCarInfo> info) {
		this.Info = info;
	}
    
    
}
