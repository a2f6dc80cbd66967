// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.exception.WeiboException: the
// SDK's (unchecked) error.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
