/*
 * Settings screen opened from the side menu. onCreate inflates the layout and registers the
 * activity as click listener on five rows, and onClick switches on the clicked view's id. Feedback
 * and about open their own screens, recommend shows the share chooser, update starts a version
 * check through the request manager, and rating goes to rateApp. rateApp opens this app's market
 * page and sends a score request, but only when some installed app can handle the market intent;
 * otherwise it shows a toast.
 */
package com.welnelio.carmanager.slidingmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welnelio.carmanager.App;
import com.welnelio.carmanager.DeviceUtils;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ShareChoiceFragment;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.VersionCheckListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.reqresp.GetNewVerRequest;
import com.welnelio.carmanager.http.reqresp.UpUserScoreRequest;

/**
 * 设置：意见反馈、评价、推荐给朋友、检查更新、关于。
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

	public static Context getAppContext(SetActivity activity) {
		return activity.context;
	}

	/** 下载新版本时用的应用对象 */
	public static App getActivityContext(SetActivity activity) {
		return activity.app;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		setTitle(R.string.set);
		findViewById(R.id.feedback_layout).setOnClickListener(this);
		findViewById(R.id.pingfen_layout).setOnClickListener(this);
		findViewById(R.id.tuijian_layout).setOnClickListener(this);
		findViewById(R.id.gengxin_layout).setOnClickListener(this);
		findViewById(R.id.about_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_layout:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.pingfen_layout:
			rateApp();
			break;
		case R.id.tuijian_layout:
			// The share text is a format string whose placeholder is filled with the download
			// address before the chooser is shown.
			ShareChoiceFragment.showFromActivity(this, String.format(
					getString(R.string.string_share_text), "http://app.example/dl"));
			break;
		case R.id.gengxin_layout:
			GetNewVerRequest request = new GetNewVerRequest(DeviceUtils.getAppVersionName(context));
			getRequestManager().execute(request, new VersionCheckListener(this, context, true,
					getString(R.string.version_update)));
			break;
		case R.id.about_layout:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		default:
			break;
		}
	}

	/** 到应用市场评价，评价一次加积分 */
	private void rateApp() {
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName()));
		rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// startActivity throws when no app resolves the intent, so this is checked first; score
		// points are requested only after the market page was actually started.
		if (DeviceUtils.isIntentAvailable(context, rateAppIntent)) {
			startActivity(rateAppIntent);
			UpUserScoreRequest.sendScore(getRequestManager(), UpUserScoreRequest.TYPE_APP_SCORE);
		} else {
			ToastUtils.showToast(context, R.string.market_app_no_install);
		}
	}
}
