/*
 * Receives the result of a share made through the Weibo SDK. onCreate creates and registers the
 * share API and passes it the launching intent, and onNewIntent passes any later intent; the SDK
 * then calls onResponse or onRequest. Either callback closes the activity. onNewIntent relies on
 * shareApi having been set in onCreate.
 */
package com.welnelio.carmanager.wbapi;

import android.content.Intent;
import android.os.Bundle;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseSpiceActivity;
import com.welnelio.carmanager.http.reqresp.UpUserScoreRequest;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * 
 * @ClassName: WBShareActivity
 * @Description: 新浪微博分享结果的回调Activity
 */
public class WBShareActivity extends BaseSpiceActivity implements
		IWeiboHandler.Request, IWeiboHandler.Response {

	/** 微博微博分享接口实例 **/
	private IWeiboShareAPI shareApi = null;

	/**
	 * @Description: 分享成功后，给予用户积分奖励
	 */
	private void awardShareScore() {
		// Sends a fixed score of 8 through the request manager that the activity inherits.
		UpUserScoreRequest.sendScore(getRequestManager(), 8);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_callback_weibo);
		// 创建微博分享接口实例
		shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		// 注册第三方应用到微博客户端中
		shareApi.registerApp();
		// 接收微博客户端返回的数据，成功时回调 onResponse
		shareApi.handleWeiboResponse(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数来接收微博客户端返回的数据；执行成功，返回 true，并调用
		// {@link IWeiboHandler.Response#onResponse}；失败返回 false，不调用上述回调
		shareApi.handleWeiboResponse(intent, this);
	}

	@Override
	public void onRequest(BaseRequest request) {
		// Requests coming from the Weibo client are not processed; the activity just closes.
		finish();
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Codes other than 0, 1 and 2 match no case, so they show no toast and give no score.
		switch (baseResp.errCode) {
		case 0:// 分享成功
			awardShareScore();// 分享成功后，给予用户积分奖励
			ToastUtils.showToast(this, R.string.share_success);
			break;
		case 1:// 取消分享
			ToastUtils.showToast(this, R.string.share_canceled);
			break;
		case 2:// 分享失败
			ToastUtils.showToast(this, R.string.share_failed);
			break;
		}
		// Runs after every code, so the activity closes after any response.
		finish();
	}
}
