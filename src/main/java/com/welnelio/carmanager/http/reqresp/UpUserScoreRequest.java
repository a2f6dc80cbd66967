/*
 * Reports a points-earning action, identified by a numeric type, to the user-score URL. sendScore
 * builds the request and executes it with a callback whose handlers are all empty.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.RequestCallback;
import com.welnelio.carmanager.RequestError;
import com.welnelio.carmanager.SpiceServiceRequest;
import com.welnelio.carmanager.http.UrlConfig;

/**
 * 上传用户积分Request
 * 
 */
public class UpUserScoreRequest extends BasalRequest<BasalResponse> {
	// 1 完善资料 2 APP评分 3 分享短信 4 微信好友 5 微信朋友圈 6 易信好友 7 易信朋友圈 8 微博分享
	public static final int TYPE_COMPLETE_INFORMATION = 1;
	/**
	 * The codes follow the list above, from 1 for completing the profile up to 8, with 4 to 8
	 * covering the sharing channels.
	 */
	public static final int TYPE_APP_SCORE = 2;
	public static final int TYPE_SMS = 3;
	public static final int TYPE_WEIXIN = 4;
	public static final int TYPE_WEIXINFREND = 5;
	public static final int TYPE_YIXIN = 6;
	public static final int TYPE_YIXINFREND = 7;
	public static final int TYPE_WEIBO = 8;
	/**
	 * Meant to hold one of the TYPE_ constants, but the constructor accepts any int without
	 * checking its range.
	 */
	public int type;

	public UpUserScoreRequest(int type) {
		super(BasalResponse.class, UrlConfig.getUpUserScore());
		this.type = type;
	}

	/**
	 * The caller gets neither a result nor an error back, because every handler in the callback is
	 * empty.
	 */
	public static void sendScore(SpiceServiceRequest mSpiceServiceRequest, int type) {
		mSpiceServiceRequest.execute(new UpUserScoreRequest(type), new RequestCallback() {

			public void onRequestSuccess(Object result) {
				// The cast matches BasalResponse, the response class that the constructor passes
				// to super.
				handleResponse((BasalResponse) result);
			}

			public void onRequestFailure(RequestError error) {

			}

			public void handleResponse(BasalResponse result) {

			}
		});
	}
}
