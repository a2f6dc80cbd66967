/*
 * Sends the user's position as longitude and latitude to the POI URL. sendUserPoi builds the
 * request and executes it with a callback that does nothing on success or on failure.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.RequestCallback;
import com.welnelio.carmanager.RequestError;
import com.welnelio.carmanager.SpiceServiceRequest;
import com.welnelio.carmanager.http.UrlConfig;

/**
 * 上传用户POI位置Request
 * 
 */
public class UpUserPoiRequest extends BasalRequest<BasalResponse> {
	/**
	 * Declares its own userno, which hides the inherited field of that name; nothing in this class
	 * assigns it.
	 */
	public String userno;
	public double R_lat;
	public double R_lng;

	public UpUserPoiRequest(double R_lng, double R_lat) {
		super(BasalResponse.class, UrlConfig.getUpUserPoi());
		this.R_lat = R_lat;
		this.R_lng = R_lng;
	}

	public static void sendUserPoi(SpiceServiceRequest mSpiceServiceRequest, String userno, double R_lng, double R_lat) {
		mSpiceServiceRequest.execute(new UpUserPoiRequest(R_lng, R_lat), new RequestCallback() {

			public void onRequestSuccess(Object result) {
				// The cast matches BasalResponse, the response class passed to super;
				// handleResponse is empty.
				handleResponse((BasalResponse) result);
			}

			public void onRequestFailure(RequestError error) {
			}

			public void handleResponse(BasalResponse result) {
			}
		});
	}

}
