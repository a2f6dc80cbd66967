// Stand-in for the WeChat open SDK's (old package) com.tencent.mm.sdk.openapi.SendMessageToWX: the request
// to send a message to a chat (scene 0) or to the timeline (scene 1).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene = WXSceneSession;
	}
}
