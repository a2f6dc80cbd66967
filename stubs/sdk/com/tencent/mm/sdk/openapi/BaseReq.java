// Stand-in for the WeChat open SDK's (old package) com.tencent.mm.sdk.openapi.BaseReq: a request to the
// WeChat client, named by its transaction.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;
}
