/*
 * Shares text to WeChat, either to the timeline or to a chat, from a share fragment. show replaces
 * any fragment under this class's tag with a new instance whose arguments hold the title, the
 * content and the isTimeline flag. onCreate creates the WeChat API and registers the app id.
 * onShare uses that API to wrap the content in a text message and send it, then dismisses.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class WeixinShareFragment extends ShareTextFragment {
    private static final String TAG = LogUtil.getTag(WeixinShareFragment.class);
    private IWXAPI wxApi;
    
	private static WeixinShareFragment newInstance(
		String title, String content, boolean isTimeline)
	{
		WeixinShareFragment fragment = new WeixinShareFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("content", content);
		// Of the three share fragments, only this one stores a timeline flag in its arguments.
		args.putBoolean("isTimeline", isTimeline);
		fragment.setArguments(args);
		return fragment;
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
                              String title, String content, boolean isTimeline) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Fragment oldFragment = fragmentManager.findFragmentByTag(TAG);
        if (oldFragment != null)
            beginTransaction.remove(oldFragment);
        // Committing the removal first frees the tag before show adds the new fragment.
        beginTransaction.commit();
        ShareTextFragment fragment = newInstance(title, content, isTimeline);
        fragment.show(fragmentManager, TAG);
    }
    
	@Override
	protected void onShare()
	{
		WXTextObject textObject = new WXTextObject();
		textObject.text = getContent();
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObject;
		// The content doubles as the message description.
		msg.description = getContent();
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		// 1: timeline, 0: session
		req.scene = isTimeline ? 1 : 0;
		this.wxApi.sendReq(req);
		
		// Dismisses right after sending; the result of sendReq is not checked.
		dismiss();
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), ShareKeys.WEIXIN_APP_ID, true);
        wxApi.registerApp(ShareKeys.WEIXIN_APP_ID);
    }

}
