/*
 * Sends two OS strings and an int op_type to the soft-install endpoint, and reads the reply as a
 * plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class SoftInstallRequest extends BasalRequest<BasalResponse> {
	public String os;
	public String os_type;
	public int op_type;
	public SoftInstallRequest(String os,String os_type,int op_type){
		super(BasalResponse.class, UrlConfig.getSoftInstall());
		this.os = os;
		this.os_type = os_type;
		this.op_type = op_type;
	}
}
