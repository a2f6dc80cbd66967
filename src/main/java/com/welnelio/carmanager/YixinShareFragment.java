/*
 * Shares text to Yixin from a share fragment. show replaces any fragment under this class's tag
 * with a new instance whose arguments hold the title and content. onCreate creates the Yixin API
 * and registers the app. onShare uses that API to send the content as a text message, with the
 * inherited isTimeline flag choosing the scene, then dismisses.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXTextMessageData;

public class YixinShareFragment extends ShareTextFragment {

    private static final String TAG = LogUtil.getTag(YixinShareFragment.class);
    private IYXAPI yxApi;
    
	private static YixinShareFragment newInstance(String title, String content)
	{
		YixinShareFragment fragment = new YixinShareFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("content", content);
        fragment.setArguments(args);
		return fragment ;

	}
	
	/**
	 * Appends the current time in milliseconds to the type, so "text" at time 12345 gives
	 * "text12345"; a null type gives the time alone.
	 */
	private String buildTransaction(String type)
	{
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
    public static void show(FragmentActivity activity,
            String title, String content) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Fragment oldFragment = fragmentManager.findFragmentByTag(TAG);
        if (oldFragment != null)
            beginTransaction.remove(oldFragment);
        // The removal is committed before show adds the new instance under the same tag.
        beginTransaction.commit();
        ShareTextFragment fragment = newInstance(title, content);
        fragment.show(fragmentManager, TAG);
    }

	@Override
	protected void onShare()
	{
		// 初始化一个YXTextMessageData对象
		YXTextMessageData textObj = new YXTextMessageData();
		String sdkText = getContent();
		// Null or empty content returns before dismiss(), so nothing is sent and the fragment
		// stays open.
		if (null == sdkText || sdkText.length() == 0)
		{
			return;
		}
		textObj.text = sdkText;

		// 初始化一个YXMessage对象
		YXMessage msg = new YXMessage();
		msg.messageData = textObj;
		// The content doubles as the message description.
		msg.description = sdkText;

		// 构造一个Req
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
		req.message = msg;
		// 1: timeline, 0: session
		req.scene = isTimeline ? 1 : 0;

		// 调用api接口发送数据到易信
		this.yxApi.sendRequest(req);
		dismiss();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	yxApi = YXAPIFactory.createYXAPI(getActivity(), ShareKeys.YIXIN_APP_ID);
    	yxApi.registerApp();
   }
}
