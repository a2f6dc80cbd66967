/*
 * Carries a push-service binding for this device, a user id and a channel id, to the push-bind
 * URL, expecting a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpPushBindRequest extends BasalRequest<BasalResponse> {
	public String user_id;
	public String channel_id;
	/**
	 * A fixed client-type value that the constructor never changes.
	 */
	public String cli_type = "android";

	public UpPushBindRequest(String baiduId, String channelId) {
		super(BasalResponse.class, UrlConfig.getUpPushBind());
		this.user_id = baiduId;
		this.channel_id = channelId;
	}
}
