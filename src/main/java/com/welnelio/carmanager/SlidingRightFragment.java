/*
 * Builds the right-hand sliding panel of the home screen: a header with avatar, nickname, VIP
 * badge and score, plus entries that each open a screen, share, or rate the app. onAttach stores
 * the host, and onCreateView inflates the layout, wires the avatar and the listed entries to
 * onClick and caches the login state. onStart and onResume then call refreshUserInfo, which fills
 * the header from AppPreferences and loads images through ImageLoader. When the user is logged in,
 * it also starts a GetUserStateRequest whose UserStateRequestListener writes the latest score back
 * into mJifenTex and the preferences.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.account.RegistAndLogonActivity;
import com.welnelio.carmanager.account.UserInformationActivity;
import com.welnelio.carmanager.base.BaseSpiceActivity;
import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.car.YichetieActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.reqresp.GetUserStateRequest;
import com.welnelio.carmanager.http.reqresp.UpUserScoreRequest;
import com.welnelio.carmanager.message.MessageListActivity;
import com.welnelio.carmanager.search.busin.FavBusinActivity;
import com.welnelio.carmanager.slidingmenu.AboutActivity;
import com.welnelio.carmanager.slidingmenu.FeedbackActivity;
import com.welnelio.carmanager.slidingmenu.HomeRightSlidingActivity;
import com.welnelio.carmanager.slidingmenu.SetActivity;
import com.welnelio.carmanager.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 主页右滑Fragment
 */
public class SlidingRightFragment extends Fragment implements View.OnClickListener {

	private CircleImageView mHeadImg;
	private TextView mNickName;
	private ImageView mVipIcon;
	private HomeRightSlidingActivity mActivity;
	/**
	 * Package-private so UserStateRequestListener can write the score text when the user-state
	 * reply arrives.
	 */
	TextView mJifenTex;
	/**
	 * Set by UserStateRequestListener to the score from the latest successful user-state reply.
	 */
	int integer;
	private AppPreferences mUserSession;
	/**
	 * Login state at the last snapshot; onResume compares it with the preferences to detect a
	 * login or logout.
	 */
	private boolean isLogin;
	/**
	 * Application context kept from onAttach for the EventLogger calls in onClick.
	 */
	private Context appContext;
	//主页右滑设置模拟头像
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_head_img)
			.showImageForEmptyUri(R.drawable.default_head_img)
			.showImageOnFail(R.drawable.default_head_img)
			.cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();
	/**
	 * Kept as a builder because refreshUserInfo adds the per-type empty-URI and failure images
	 * before building; those settings stay on this shared builder from one refresh to the next.
	 */
	DisplayImageOptions.Builder vipOptionBuilder = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_head_img)
			.cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300));

	/**
	 * Maps a VIP type to a drawable id by reflecting on R.drawable for a field named
	 * vip_head_<type>; getInt ignores its argument because R fields are static. Negative types,
	 * and names with no matching field, fall back to vip_head_0: -1 gives vip_head_0, while 2
	 * gives the id of vip_head_2 if that field exists.
	 */
	private int getVipIcon(int vipType) {
		int resource = R.drawable.vip_head_0;
		String filedName = "vip_head_" + vipType;
		if (vipType >= 0) {
			try {
				Class<R.drawable> clz = R.drawable.class;
				resource = clz.getDeclaredField(filedName).getInt(filedName);
			} catch (Exception e) {
			}
		}
		return resource;
	}

	/**
	 * Must run after onCreateView, since it uses getView() and the views found there. It builds a
	 * fresh AppPreferences on each call, so values saved elsewhere appear on the next refresh.
	 */
	private void refreshUserInfo() {

		AppPreferences sp = new AppPreferences(getActivity());
		View currentHead = getView().findViewById(
				R.id.layout_slide_userinfo);
		// Searched through the whole activity window rather than only this fragment's view.
		TextView zhuxiao = (TextView) getActivity().findViewById(
				R.id.text_slide_right_tishi);
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (sp.isLoggedOn()) {
			currentHead.setVisibility(View.VISIBLE);
			zhuxiao.setVisibility(View.GONE);
			mVipIcon.setVisibility(View.VISIBLE);
			mNickName.setVisibility(View.VISIBLE);
			String temp = String.valueOf(sp.getUserScore());
			// The score string gets the integral suffix; the zero-score text is used only when
			// that string is empty.
			if (null != temp && !temp.equals("")) {
				mJifenTex.setText(temp + getResources().getString(R.string.integral));
			} else {
				mJifenTex.setText(getResources().getString(R.string.zero_integral));
			}
			if( sp.getNickname() != null && !sp.getNickname().equals(""))
			{
				mNickName.setText(sp.getNickname());
			}
			else
			{
				mNickName.setText(sp.getUserNo());
			}
			// Type 3 uses a bundled drawable. Every other type is fetched from the URL UrlConfig
			// gives for it, with getVipIcon's drawable as the empty-URI and failure image. For
			// example, type 1 loads its remote badge and shows the drawable getVipIcon finds for 1
			// if the download fails.
			if (sp.getVipType() == 3) {
				mVipIcon.setImageResource(R.drawable.vip_head_3);
			} else {
				// The builder itself keeps these settings, so the build() passed to displayImage
				// below includes both images; the results of these two build() calls are not used.
				vipOptionBuilder
						.showImageForEmptyUri(getVipIcon(sp.getVipType())).build();
				vipOptionBuilder
						.showImageOnFail(getVipIcon(sp.getVipType())).build();
				imageLoader.displayImage(
						UrlConfig.getVipImageUrl(sp.getVipType()),
						mVipIcon, vipOptionBuilder.build());
			}
			String headurl = new AppPreferences(getActivity()).getHeadUrl();
			if (!TextUtils.isEmpty(headurl)) {
				imageLoader
						.displayImage(UrlConfig.getUserImageUrl(headurl), mHeadImg, options);
			} else {
				mHeadImg.setImageResource(R.drawable.default_head_img);
			}
			// The server refresh runs only when the host is a BaseSpiceActivity, which supplies
			// the request manager; the listener holds this fragment so it can update mJifenTex
			// when the reply arrives.
			final GetUserStateRequest mUserState = new GetUserStateRequest();
			if (getActivity() instanceof BaseSpiceActivity) {
				BaseSpiceActivity activity = (BaseSpiceActivity) getActivity();
				activity.getRequestManager().execute(mUserState,
						new UserStateRequestListener(this, activity.getApplicationContext()));
			}
		} else {
			mNickName.setVisibility(View.GONE);
			mVipIcon.setVisibility(View.GONE);
			currentHead.setVisibility(View.GONE);
			zhuxiao.setVisibility(View.VISIBLE);
			mHeadImg.setImageResource(R.drawable.default_head_img);
		}
	}

	/**
	 * Opens the app's store page through a market: URI built from the package name. Only when the
	 * availability check passes does it start the activity and send a score event with value 2
	 * through the host's request manager; otherwise it toasts market_app_no_install.
	 */
	private void rateApp() {
		Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(DeviceUtils.isIntentAvailable(mActivity.getBaseContext(), rateAppIntent))
		{
			startActivity(rateAppIntent);
			UpUserScoreRequest.sendScore(mActivity.getRequestManager(),2);//评价一次，调用服务
		}
		else
		{
			ToastUtils.showToast(mActivity.getBaseContext(), R.string.market_app_no_install);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a HomeRightSlidingActivity, or this cast throws ClassCastException;
		// rateApp uses this reference for the package name and the request manager.
		mActivity = (HomeRightSlidingActivity) activity;
		appContext = activity.getApplicationContext();
	}

	/**
	 * Dispatches on the clicked view's id. The null check drops clicks that arrive while the
	 * fragment is detached, since every branch needs the activity.
	 */
	@Override
	public void onClick(View v) {
		if (getActivity() == null) {
			return;
		}
		Intent intent;
		switch (v.getId()) {
		// Logged-out users who tap the avatar go to registration and login, and only logged-in
		// users reach user information.
		case R.id.user_head:
			// 头像
			if (!new AppPreferences(getActivity()).isLoggedOn()) {
				intent = new Intent(getActivity(), RegistAndLogonActivity.class);
				EventLogger.logEvent(appContext, "regLoginSL");
			} else {
				intent = new Intent(getActivity(), UserInformationActivity.class);
			}
			getActivity().startActivity(intent);
			break;

		case R.id.img_carport:
			// 车港湾
			EventLogger.logEvent(appContext,
					"addCarGarage");
			intent = new Intent(getActivity(), CarportActivity.class);
			getActivity().startActivity(intent);
			break;
		// The share text is the string_share_text format with the download link put into its
		// placeholder.
		case R.id.share:
			//分享
			ShareChoiceFragment.showFromFragment(this, String.format(
					getString(R.string.string_share_text),
					"http://app.example/dl"));
			break;
		case R.id.sliding_yichetie:
			// 移车贴
			getActivity().startActivity(new Intent(getActivity(), YichetieActivity.class));
			break;
		case R.id.img_collection:
			// 收藏的商家
			EventLogger.logEvent(appContext, "favoritesSL");
			intent = new Intent(getActivity(), FavBusinActivity.class);
			getActivity().startActivity(intent);
			break;

		case R.id.img_message:
			// 留言
			EventLogger.logEvent(appContext, "messageSL");
			intent = new Intent(getActivity(), MessageListActivity.class);
			getActivity().startActivity(intent);
			break;

		case R.id.opinion:
			//反馈意见
			EventLogger.logEvent(appContext, "feedbackSL");
			intent = new Intent(getActivity(), FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.grade:
			//评价我们
			EventLogger.logEvent(appContext, "reviewSL");
			rateApp();
			break;
		// The help page is a WebViewActivity given only a title extra.
		case R.id.sliding_help:
			EventLogger.logEvent(appContext,"helpSL");
			intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("title", getResources().getString(R.string.string_help));
			getActivity().startActivity(intent);
			break;
		case R.id.sliding_set:
			// 设置
			getActivity().startActivity(new Intent(getActivity(), SetActivity.class));
			break;
		case R.id.sliding_about:
			intent = new Intent(getActivity(), AboutActivity.class);
			getActivity().startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Inflates with no parent, wires the avatar and each entry to onClick, and records the login
	 * state in isLogin for onResume. The AppPreferences built here from the application context is
	 * the one onResume reads.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater
				.inflate(R.layout.main_slide_right_layout, null);
		mHeadImg = (CircleImageView) v.findViewById(R.id.user_head
				);//加载头像
		//车港湾
		LinearLayout mCarport = (LinearLayout) v
				.findViewById(R.id.img_carport);
		//留言
		LinearLayout mMessage = (LinearLayout) v
				.findViewById(R.id.img_message);
		//收藏的商家
		LinearLayout mCollection = (LinearLayout) v
				.findViewById(R.id.img_collection);
		//分享
		LinearLayout mShare = (LinearLayout) v
				.findViewById(R.id.share);
		//评价我们
		LinearLayout mGrade = (LinearLayout) v
				.findViewById(R.id.grade);
		//反馈意见
		View mOpinion = v
				.findViewById(R.id.opinion);
		//帮助
		LinearLayout mHelp = (LinearLayout) v
				.findViewById(R.id.sliding_help);
		//关于
		LinearLayout mAbout = (LinearLayout) v
				.findViewById(R.id.sliding_about);
		mJifenTex = (TextView) v.findViewById(R.id.jifen);//加载积分
		mNickName = (TextView) v.findViewById(R.id.nickname);//加载昵称
		mVipIcon = (ImageView) v.findViewById(R.id.vip_icon);//加载vip头像
		mUserSession = new AppPreferences(getActivity().getApplicationContext());
		isLogin = mUserSession.isLoggedOn();
		mHeadImg.setOnClickListener(this);
		mOpinion.setOnClickListener(this);
		mCarport.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mCollection.setOnClickListener(this);
		mMessage.setOnClickListener(this);
		mAbout.setOnClickListener(this);
		mHelp.setOnClickListener(this);
		mGrade.setOnClickListener(this);
		v.findViewById(R.id.sliding_yichetie).setOnClickListener(this);
		v.findViewById(R.id.sliding_set).setOnClickListener(this);
		return v;
	}

	/* 登录状态变化时，信息更新 */
	@Override
	public void onResume() {
		// Refreshes only when the login state differs from the snapshot, then updates the snapshot
		// so later resumes with no change skip the refresh. Because onStart has already refreshed,
		// a change seen here causes a second refresh.
		if (isLogin != mUserSession.isLoggedOn()) {
			isLogin = mUserSession.isLoggedOn();
			refreshUserInfo();
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start whatever the login state, so a logged-in user also triggers a new
		// user-state request each time.
		refreshUserInfo();
	}
}
