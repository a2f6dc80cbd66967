/*
 * Sends a b_id and b_name pair to the getUpFavBusin endpoint and reads a plain BasalResponse back.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpFavBusinRequest extends BasalRequest<BasalResponse>{
	public String b_id;
	public String b_name;
	public UpFavBusinRequest(String b_id,String b_name){
		super(BasalResponse.class, UrlConfig.getUpFavBusin());
		this.b_id = b_id;
		this.b_name = b_name;
	}
}
