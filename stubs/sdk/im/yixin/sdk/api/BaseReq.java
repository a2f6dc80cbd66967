// Stand-in for the Yixin open SDK's im.yixin.sdk.api.BaseReq: a request to the Yixin
// client, named by its transaction.
package im.yixin.sdk.api;

public abstract class BaseReq {

	public String transaction;
}
