/*
 * Sends one feedback string to the getupFeedback endpoint and reads a plain BasalResponse back.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpFeedbackRequest extends BasalRequest<BasalResponse> {
	
	public String feedback;
	
	public UpFeedbackRequest(String feedback) {
		super(BasalResponse.class, UrlConfig.getupFeedback());
		this.feedback = feedback;
	}

}
