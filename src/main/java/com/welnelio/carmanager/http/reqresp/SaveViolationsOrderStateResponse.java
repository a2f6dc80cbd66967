/*
 * Reply whose JSON "info" object is bound by @Key to a private ViolationsOrderinfo;
 * getvioalationsOrder returns it and setOrder replaces it, and these two methods are the only way
 * to reach it.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.ViolationsOrderinfo;
import com.google.api.client.util.Key;

public class SaveViolationsOrderStateResponse extends BasalResponse{
	@Key("info")
	private ViolationsOrderinfo vioalationsOrder;
	
	 //得到vioalationsOrderinfo
	public ViolationsOrderinfo getvioalationsOrder(){
		 return vioalationsOrder;
	}
	//SET vioalationsOrderinfo对象
	public void setOrder(ViolationsOrderinfo vioalationsOrder){
		this.vioalationsOrder=vioalationsOrder;
	}
}
