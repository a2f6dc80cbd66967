// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.api.TextObject: the text of a
// message to share.
package com.sina.weibo.sdk.api;

public class TextObject {

	public String text;
}
