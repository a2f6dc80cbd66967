// Stand-in for the Yixin open SDK's im.yixin.sdk.api.IYXAPI: the API made by
// YXAPIFactory.createYXAPI.
package im.yixin.sdk.api;

public interface IYXAPI {

	boolean registerApp();

	boolean isYXAppInstalled();

	boolean sendRequest(BaseReq req);
}
