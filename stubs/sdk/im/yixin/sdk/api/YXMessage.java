// Stand-in for the Yixin open SDK's im.yixin.sdk.api.YXMessage: a message to send (its
// data, title and description).
package im.yixin.sdk.api;

public class YXMessage {

	public interface YXMessageData {
	}

	public String title;
	public String description;
	public YXMessageData messageData;

	public YXMessage() {
	}

	public YXMessage(YXMessageData messageData) {
		this.messageData = messageData;
	}
}
