// Stand-in for the WeChat open SDK's (old package) com.tencent.mm.sdk.openapi.IWXAPI: the API made by
// WXAPIFactory.createWXAPI.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);
}
