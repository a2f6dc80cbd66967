// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.api.share.IWeiboHandler: what the
// app implements to receive the Weibo client's requests and responses.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	public interface Request {
		void onRequest(BaseRequest request);
	}

	public interface Response {
		void onResponse(BaseResponse response);
	}
}
