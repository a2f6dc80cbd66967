// Stand-in for the Sina Weibo share SDK's share API implementation. A plain stand-in: the Weibo
// client counts as installed and supporting the API; registerApp records the app key;
// sendRequest plays the client's part by answering at once "shared" (errCode 0) to the app's
// own activity that declares the action com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY (the
// same intent extras as the real client); handleWeiboResponse reads that answer from the intent
// and hands it to the caller's IWeiboHandler.Response.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboShareException;

class WeiboShareAPIImpl implements IWeiboShareAPI {

	static final String ACTION_SDK_REQ_ACTIVITY = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
	static final String EXTRA_APP_PACKAGE = "_weibo_appPackage";
	static final String EXTRA_TRANSACTION = "_weibo_transaction";
	static final String EXTRA_RESP_ERRCODE = "_weibo_resp_errcode";
	static final String EXTRA_RESP_ERRSTR = "_weibo_resp_errstr";

	private final Context context;
	private final String appKey;
	private boolean registered;

	WeiboShareAPIImpl(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public boolean registerApp() {
		registered = !TextUtils.isEmpty(appKey);
		return registered;
	}

	/**
	 * This and the next two checks always give true here, while the real API checks the installed
	 * Weibo client.
	 */
	@Override
	public boolean isWeiboAppInstalled() {
		return true;
	}

	@Override
	public boolean isWeiboAppSupportAPI() {
		return true;
	}

	@Override
	public boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException {
		return true;
	}

	@Override
	public boolean sendRequest(BaseRequest request) {
		if (request == null || !registered)
			return false;
		if (request instanceof SendMultiMessageToWeiboRequest
				&& ((SendMultiMessageToWeiboRequest) request).multiMessage == null)
			return false;
		Intent answer = new Intent(ACTION_SDK_REQ_ACTIVITY);
		answer.setPackage(context.getPackageName());
		answer.putExtra(EXTRA_APP_PACKAGE, context.getPackageName());
		answer.putExtra(EXTRA_TRANSACTION, request.transaction);
		answer.putExtra(EXTRA_RESP_ERRCODE, 0);
		answer.putExtra(EXTRA_RESP_ERRSTR, "");
		if (!(context instanceof Activity))
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (answer.resolveActivity(context.getPackageManager()) != null)
			context.startActivity(answer);
		return true;
	}

	@Override
	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		if (intent == null || handler == null || !intent.hasExtra(EXTRA_RESP_ERRCODE))
			return false;
		SendMessageToWeiboResponse response = new SendMessageToWeiboResponse();
		response.errCode = intent.getIntExtra(EXTRA_RESP_ERRCODE, 2);
		response.errMsg = intent.getStringExtra(EXTRA_RESP_ERRSTR);
		response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		response.reqPackageName = intent.getStringExtra(EXTRA_APP_PACKAGE);
		handler.onResponse(response);
		return true;
	}
}
