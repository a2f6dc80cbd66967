// Stand-in for the WeChat open SDK's (old package) com.tencent.mm.sdk.openapi.WXMediaMessage: a message
// to send (its media object, title and description).
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {

	public interface IMediaObject {
	}

	public String title;
	public String description;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
