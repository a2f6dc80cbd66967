// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.api.share.BaseRequest: a request
// to the Weibo client, named by its transaction.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

	public String transaction;
}
