// Stand-in for the WeChat open SDK's (old package) com.tencent.mm.sdk.openapi.WXTextObject: the text of
// a message.
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {

	public String text;

	public WXTextObject() {
	}

	public WXTextObject(String text) {
		this.text = text;
	}
}
