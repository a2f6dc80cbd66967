/*
 * Fetches one business's detail by the string b_id.
 */
package com.welnelio.carmanager.http.reqresp;

import android.content.Context;

import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.http.UrlConfig;

public class GetBusinDetailRequest extends BasalRequest<GetBusinDetailResponse> {
	public String b_id;

	public GetBusinDetailRequest(String b_id) {
		super(GetBusinDetailResponse.class, UrlConfig.getGetBusinDetail());
		this.b_id = b_id;
	}

	/**
	 * Replaces the default lookup: it returns the stored user number only when logged on, else an
	 * empty string, with no SIM or placeholder fallback.
	 */
	@Override
	protected String readPhoneNumber(Context context) {
		AppPreferences appPreferences = new AppPreferences(context);
		return appPreferences.isLoggedOn() ? appPreferences.getUserNo() : "";
	}
}
