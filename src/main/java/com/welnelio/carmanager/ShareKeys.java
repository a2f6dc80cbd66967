package com.welnelio.carmanager;

/**
 * 分享相关key
 *
 */
public class ShareKeys
{
	// 微信
	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

	// 微博
	public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

	// 易信
	public static final String YIXIN_APP_ID = "YOUR_YIXIN_APP_ID";
}
