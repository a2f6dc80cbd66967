// Stand-in for the Sina Weibo share SDK's com.sina.weibo.sdk.api.share.SendMessageToWeiboResponse:
// the answer to a post request, as handleWeiboResponse reads it from the returning intent.
package com.sina.weibo.sdk.api.share;

public class SendMessageToWeiboResponse extends BaseResponse {
}
