// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.api.WeiboMultiMessage: a message
// to share (its text part).
package com.sina.weibo.sdk.api;

public final class WeiboMultiMessage {

	public TextObject textObject;
}
