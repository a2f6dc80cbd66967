// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.exception.WeiboShareException:
// what checkEnvironment throws when sharing can't be done (the stand-in never does).
package com.sina.weibo.sdk.exception;

public class WeiboShareException extends WeiboException {

	private static final long serialVersionUID = 1L;

	public WeiboShareException(String message) {
		super(message);
	}
}
