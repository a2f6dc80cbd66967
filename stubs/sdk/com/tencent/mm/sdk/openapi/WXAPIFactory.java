// Stand-in for the WeChat open SDK's (old package) com.tencent.mm.sdk.openapi.WXAPIFactory. A plain
// stand-in: the WeChat client counts as installed and supporting the API (timeline included);
// registerApp records the app id; sendReq accepts a request with a message once the app is
// registered.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.text.TextUtils;

public final class WXAPIFactory {

	/** The API level the stand-in client reports (timeline sharing needs 0x21020001). */
	static final int SUPPORTED_API = 0x21050001;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInApi(appId);
	}

	private static final class StandInApi implements IWXAPI {
		private final String appId;
		private String registeredAppId;

		StandInApi(String appId) {
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String id) {
			String use = TextUtils.isEmpty(id) ? appId : id;
			if (TextUtils.isEmpty(use))
				return false;
			registeredAppId = use;
			return true;
		}

		/**
		 * Always true here; the real SDK checks the device for the WeChat client.
		 */
		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public boolean isWXAppSupportAPI() {
			return true;
		}

		@Override
		public int getWXAppSupportAPI() {
			return SUPPORTED_API;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (registeredAppId == null || req == null)
				return false;
			if (req instanceof SendMessageToWX.Req && ((SendMessageToWX.Req) req).message == null)
				return false;
			return true;
		}
	}
}
