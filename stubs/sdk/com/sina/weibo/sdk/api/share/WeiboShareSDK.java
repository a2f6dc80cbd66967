// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK: makes the
// share API for an app key (see WeiboShareAPIImpl for what the stand-in does).
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public final class WeiboShareSDK {

	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new WeiboShareAPIImpl(context, appKey);
	}
}
