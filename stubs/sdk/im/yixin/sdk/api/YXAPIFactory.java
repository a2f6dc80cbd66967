// Stand-in for the Yixin open SDK's im.yixin.sdk.api.YXAPIFactory. A plain stand-in: the
// Yixin client counts as installed; registerApp records the app id; sendRequest accepts a
// request with a message once the app is registered.
package im.yixin.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public final class YXAPIFactory {

	private YXAPIFactory() {
	}

	public static IYXAPI createYXAPI(Context context, String appId) {
		return new StandInApi(appId);
	}

	private static final class StandInApi implements IYXAPI {
		private final String appId;
		private boolean registered;

		StandInApi(String appId) {
			this.appId = appId;
		}

		@Override
		public boolean registerApp() {
			registered = !TextUtils.isEmpty(appId);
			return registered;
		}

		/**
		 * Always true; the real SDK checks the device for Yixin.
		 */
		@Override
		public boolean isYXAppInstalled() {
			return true;
		}

		@Override
		public boolean sendRequest(BaseReq req) {
			if (!registered || req == null)
				return false;
			if (req instanceof SendMessageToYX.Req && ((SendMessageToYX.Req) req).message == null)
				return false;
			return true;
		}
	}
}
