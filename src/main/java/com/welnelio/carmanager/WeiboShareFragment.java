/*
 * Shares text to Weibo from a share fragment. show replaces any fragment already added under this
 * class's tag with a new instance whose arguments hold the title and content. onCreate builds and
 * registers the Weibo API that onShare uses, so onShare must not run before onCreate. onShare
 * checks the Weibo environment and sends the content as a text message. It then dismisses the
 * fragment whether the send happened, was skipped or threw.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboShareException;

public class WeiboShareFragment extends ShareTextFragment {

	/**
	 * Serves as the fragment tag, so show can find and remove an earlier instance before adding a
	 * new one.
	 */
	private static final String TAG = LogUtil.getTag(WeiboShareFragment.class);

	private IWeiboShareAPI weiboApi = null;

	private static WeiboShareFragment newInstance(String title, String content) {
		WeiboShareFragment fragment = new WeiboShareFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("content", content);
		fragment.setArguments(args);
		return fragment;

	}

	public static void show(FragmentActivity activity,
			String title, String content) {
		FragmentManager fragmentManager = activity
				.getSupportFragmentManager();
		FragmentTransaction beginTransaction = fragmentManager
				.beginTransaction();
		Fragment oldFragment = fragmentManager.findFragmentByTag(TAG);
		if (oldFragment != null)
			beginTransaction.remove(oldFragment);
		// The removal is committed in its own transaction before show adds the new fragment under
		// the same tag.
		beginTransaction.commit();
		ShareTextFragment fragment = newInstance(title, content);
		fragment.show(fragmentManager, TAG);
	}

	private void shareToWeibo() {
		WeiboMultiMessage weibomes = new WeiboMultiMessage();
		weibomes.textObject = createTextObject();
		SendMultiMessageToWeiboRequest mes = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds serves as the request's transaction id.
		mes.transaction = String.valueOf(System.currentTimeMillis());
		mes.multiMessage = weibomes;
		weiboApi.sendRequest(mes);
	}

	private TextObject createTextObject() {
		TextObject textObject = new TextObject();
		textObject.text = getContent();
		return textObject;
	}

	@Override
	protected void onShare() {
		try {
			// Only a true result sends; a WeiboShareException is printed and its message shown as
			// a toast instead.
			boolean b = weiboApi.checkEnvironment(true);
			if (b)
				shareToWeibo();
		} catch (WeiboShareException weiboShareException) {
			weiboShareException.printStackTrace();
			ToastUtils.showToastText(getActivity(),
					weiboShareException.getMessage());
		}
		// Runs after both the normal and the exception path, so the fragment closes in either
		// case.
		dismiss();

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weiboApi = WeiboShareSDK.createWeiboAPI(getActivity(), ShareKeys.WEIBO_APP_KEY);
		weiboApi.registerApp();
	}
}
