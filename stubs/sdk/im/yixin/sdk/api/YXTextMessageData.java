// Stand-in for the Yixin open SDK's im.yixin.sdk.api.YXTextMessageData: the text of a
// message.
package im.yixin.sdk.api;

public class YXTextMessageData implements YXMessage.YXMessageData {

	public String text;

	public YXTextMessageData() {
	}

	public YXTextMessageData(String text) {
		this.text = text;
	}
}
