/*
 * Requests a verification code: sendVeriCode wraps the mobile number and type in a
 * GetVericodeRequest and has the given service execute it, passing along the callback that
 * receives the BasalResponse.
 */
package com.welnelio.carmanager.http;

import com.welnelio.carmanager.Callback;
import com.welnelio.carmanager.SpiceServiceRequest;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.http.reqresp.GetVericodeRequest;

public class HttpClient {

	public static void sendVeriCode(SpiceServiceRequest spiceService, String mobile,
			int type,Callback<BasalResponse> cb) {
		spiceService.execute(new GetVericodeRequest(mobile,type), cb);
	}

}
