// Stand-in for the Yixin open SDK's im.yixin.sdk.api.SendMessageToYX: the request to send a
// message to a chat (scene 0) or to the timeline (scene 1).
package im.yixin.sdk.api;

public final class SendMessageToYX {

	private SendMessageToYX() {
	}

	public static class Req extends BaseReq {
		public static final int YXSceneSession = 0;

		public YXMessage message;
		public int scene = YXSceneSession;
	}
}
