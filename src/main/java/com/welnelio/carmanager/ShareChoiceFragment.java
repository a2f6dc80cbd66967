/*
 * Shows a full-width dialog at the bottom of the screen that offers to share one text by SMS or
 * through the Weixin, Yixin and Weibo clients. showFromFragment and showFromActivity remove any
 * earlier instance under TAG, then show a new one that carries the text in its arguments. onCreate
 * reads the text back and creates the three clients. onClick checks that the target app is
 * installed and supports the call, sends the text and then dismisses; a failed check only shows a
 * toast and leaves the dialog open.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welnelio.carmanager.base.BaseSpiceActivity;
import com.welnelio.carmanager.http.reqresp.UpUserScoreRequest;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboShareException;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXTextMessageData;

public class ShareChoiceFragment extends LoggingFragment implements
		View.OnClickListener {
	/**
	 * Also the fragment manager tag used to find and replace an earlier instance.
	 */
	private static final String TAG = LogUtil.getTag(ShareChoiceFragment.class);

	private static final String ARG_CONTENT = "content";
	private IWeiboShareAPI weiboApi;
	private IWXAPI wxApi;
	private IYXAPI yixinApi;

	/**
	 * Text to share, read from the arguments in onCreate; each share method dismisses without
	 * sending when it is empty.
	 */
	private String content = "";
	/**
	 * The layout_outline_border view: clicking it dismisses, and dismiss hides it first.
	 */
	View borderView;
	View shareLayout;

	/**
	 * For "text" the id is "text" followed by the current milliseconds; a null type leaves just
	 * the digits.
	 */
	private String buildTransactionId(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * Sends score key through the activity's request manager only when the host activity is a
	 * BaseSpiceActivity; otherwise nothing is reported.
	 */
	private void reportScore(int key) {
		if (getActivity() instanceof BaseSpiceActivity) {
			UpUserScoreRequest
					.sendScore(
							((BaseSpiceActivity) getActivity())
									.getRequestManager(), key);
		}
	}

	/**
	 * Commits removal of any fragment already under TAG, then shows a new instance holding
	 * content; show uses a transaction of its own.
	 */
	public static void showFromFragment(Fragment fragment, String content) {
		FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag(TAG);
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commit();

		ShareChoiceFragment newFragment = newInstance(content);
		newFragment.show(fm, TAG);
	}

	/**
	 * Same as showFromFragment, but starts from an activity's fragment manager.
	 */
	public static void showFromActivity(FragmentActivity activity,
			String content) {
		FragmentManager fm = activity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag(TAG);
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commit();

		ShareChoiceFragment newFragment = newInstance(content);
		newFragment.show(fm, TAG);
	}

	/**
	 * Content travels in the arguments Bundle, so onCreate can read it again when the system
	 * recreates the fragment.
	 */
	private static ShareChoiceFragment newInstance(String content) {
		ShareChoiceFragment f = new ShareChoiceFragment();

		Bundle bundle = new Bundle();
		bundle.putString(ARG_CONTENT, content);
		f.setArguments(bundle);
		return f;
	}

	private void shareToWeibo() {
		String shareText = content;
		if (TextUtils.isEmpty(shareText)) {
			dismiss();
		} else {
			try {
				// checkEnvironment(true) can throw WeiboShareException; the exception's message is
				// shown as a toast, and the dialog is dismissed whether or not the request was
				// sent.
				if (weiboApi.checkEnvironment(true)) {
					TextObject textObject = new TextObject();
					textObject.text = shareText;

					WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
					weiboMessage.textObject = textObject;

					SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
					request.transaction = String.valueOf(System
							.currentTimeMillis());
					request.multiMessage = weiboMessage;

					weiboApi.sendRequest(request);
				}
			} catch (WeiboShareException e) {
				e.printStackTrace();
				ToastUtils.showToastText(getActivity(), e.getMessage());
			}
			dismiss();
		}
	}

	private void shareToYixin(boolean isTimeline) {
		String shareText = content;
		if (TextUtils.isEmpty(shareText)) {
			dismiss();
		} else {
			YXTextMessageData textObject = new YXTextMessageData();
			textObject.text = shareText;

			YXMessage message = new YXMessage();
			message.messageData = textObject;

			SendMessageToYX.Req req = new SendMessageToYX.Req();
			req.transaction = buildTransactionId("text");
			req.message = message;
			// 1 = timeline, 0 = session
			req.scene = isTimeline ? 1 : 0;

			yixinApi.sendRequest(req);
			dismiss();
		}
	}

	protected void shareToWeixin(boolean isTimeline) {
		String shareText = content;
		if (TextUtils.isEmpty(shareText)) {
			dismiss();
		} else {
			WXTextObject textObject = new WXTextObject();
			textObject.text = content;

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObject;
			msg.description = shareText;

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransactionId("text");
			req.message = msg;
			// isTimeline picks the timeline or session scene, matching the two Weixin buttons in
			// onClick.
			req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
					: SendMessageToWX.Req.WXSceneSession;

			wxApi.sendReq(req);
			dismiss();
		}
	}

	/**
	 * Hides borderView, once it has been created, before the base dismissal runs.
	 */
	@Override
	public void dismiss() {
		if (borderView != null) {
			borderView.setVisibility(View.INVISIBLE);
		}
		super.dismiss();
	}

	/**
	 * A null view dismisses. Each app button checks that the app is installed, and for Weixin and
	 * Weibo that it supports the API, before sharing. A failed check shows a toast and keeps the
	 * dialog. The border, cancel and any unlisted id dismiss.
	 */
	@Override
	public void onClick(View v) {
		if (v == null) {
			dismiss();
		} else {
			switch (v.getId()) {
			// Reports score key 3, then opens a messaging screen with content prefilled as
			// sms_body, and dismisses.
			case R.id.ll_sms:
				reportScore(3);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra("sms_body", content);
				intent.setType("vnd.android-dir/mms-sms");
				startActivity(intent);
				dismiss();
				break;
			case R.id.ll_weixin:
				if (!wxApi.isWXAppInstalled()) {
					ToastUtils.showToast(getActivity(),
							R.string.weixin_no_install);
				} else if (!wxApi.isWXAppSupportAPI()) {
					ToastUtils.showToast(getActivity(),
							R.string.weixin_no_support_share);
				} else {
					shareToWeixin(false);
					// After sending, records type 4 through dataHelper; the timeline branch
					// records 5 and the two Yixin branches record 6 and 7.
					dataHelper.setWeixinType(4);
					Log.e("+++++++++", "111111111111111"+dataHelper.getWeixinType());
				}
				break;
			case R.id.ll_weixin_timeline:
				if (!wxApi.isWXAppInstalled()) {
					ToastUtils.showToast(getActivity(),
							R.string.weixin_no_install);
				} else if (!wxApi.isWXAppSupportAPI()) {
					ToastUtils.showToast(getActivity(),
							R.string.weixin_no_support_share);
				} else if (wxApi.getWXAppSupportAPI() < 0x21020001) {
					ToastUtils.showToast(getActivity(),
							R.string.weixin_no_support_share_timeline);
				} else {
					shareToWeixin(true);
					dataHelper.setWeixinType(5);
					Log.e("+++++++++", "111111111111111"+dataHelper.getWeixinType());
				}
				break;
			case R.id.ll_yixin:
				if (!yixinApi.isYXAppInstalled()) {
					ToastUtils.showToast(getActivity(),
							R.string.yixin_no_install);
				} else {
					shareToYixin(false);
					dataHelper.setYixinType(6);
				}
				break;
			case R.id.ll_yixin_timeline:
				if (!yixinApi.isYXAppInstalled()) {
					ToastUtils.showToast(getActivity(),
							R.string.yixin_no_install);
				} else {
					shareToYixin(true);
					dataHelper.setYixinType(7);
				}
				break;
			case R.id.ll_weibo:
				if (!weiboApi.isWeiboAppInstalled()) {
					ToastUtils.showToast(getActivity(),
							R.string.weibo_no_install);
				} else if (!weiboApi.isWeiboAppSupportAPI()) {
					ToastUtils.showToast(getActivity(),
							R.string.weibo_no_support_share);
				} else {
					shareToWeibo();
				}
				break;
			case R.id.layout_outline_border:
			case R.id.tv_cancel:
			default:
				dismiss();
			}
		}
	}

	/**
	 * Assumes arguments exist, as newInstance sets them. The three clients are created here
	 * because onClick uses them, and the Weibo client is registered only when its app is
	 * installed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		content = getArguments().getString(ARG_CONTENT);
		setStyle(STYLE_NO_FRAME,
				R.style.DialogStyleSharedChoice);

		wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WEIXIN_APP_ID",
				true);
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");

		yixinApi = YXAPIFactory.createYXAPI(getActivity(),
				"YOUR_YIXIN_APP_ID");
		yixinApi.registerApp();

		weiboApi = WeiboShareSDK.createWeiboAPI(getActivity(),
				"YOUR_WEIBO_APP_KEY");
		if (weiboApi.isWeiboAppInstalled()) {
			weiboApi.registerApp();
		}
	}

	/**
	 * Sets full display width, wrap-content height, bottom gravity and a fade window animation.
	 * The back key and outside touches can cancel the dialog, and ShareKeyListener receives key
	 * events before that default handling.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();

		int width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		window.getAttributes().windowAnimations = R.style.DialogFadeInOutStyle;

		dialog.setOnKeyListener(new ShareKeyListener(
				this));

		return dialog;
	}
	
	/**
	 * Routes every clickable view, the border included, to onClick.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_shared_choice, container,
				false);

		borderView = v.findViewById(R.id.layout_outline_border);
		shareLayout = v.findViewById(R.id.share_lineralayout);
		View llSms = v.findViewById(R.id.ll_sms);
		View llWeixin = v.findViewById(R.id.ll_weixin);
		View llWeixinTimeline = v.findViewById(R.id.ll_weixin_timeline);
		View llYixin  = v.findViewById(R.id.ll_yixin);
		View llYixinTimeline = v.findViewById(R.id.ll_yixin_timeline);
		View llWeibo = v.findViewById(R.id.ll_weibo);
		View tvCancel = v.findViewById(R.id.tv_cancel);

		borderView.setOnClickListener(this);
		
		llSms.setOnClickListener(this);
		llWeixin.setOnClickListener(this);
		llWeixinTimeline.setOnClickListener(this);
		llYixin.setOnClickListener(this);
		llYixinTimeline.setOnClickListener(this);
		llWeibo.setOnClickListener(this);
		tvCancel.setOnClickListener(this);

		// Plays a 20 ms SlideOutDown animation on shareLayout as soon as the view is built.
		AnimationHelper.with(AnimationType.SlideOutDown).duration(20L).playOn(shareLayout);
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Posts a ShareDelayRunnable for this fragment 150 ms after every resume, on a Handler
		// tied to the main thread's looper.
		new Handler().postDelayed(new ShareDelayRunnable(this), 150);
	};
}
