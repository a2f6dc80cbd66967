/*
 * Account screen that shows the signed-in user's nickname (or user number), avatar, VIP icon and
 * score from the shared prefs, and routes each row tap to another screen or action. onCreate binds
 * views, registers this activity as the single click listener and builds the image options, and
 * onClick dispatches on view id. Tapping the avatar starts a picker for result with request code
 * 65535, and onActivityResult uploads the chosen file through UpUserIconRequest. Static accessors
 * hand private fields and the data-reset routine to other classes, and onResume re-reads the
 * nickname each time the screen returns.
 */
package com.welnelio.carmanager.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.ChangeUserIconDialogActivity;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.EventLogger;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.welnelio.carmanager.UserStateRequestListener2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.NoOpDialogListener;
import com.welnelio.carmanager.LogoutConfirmListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.TimeUtil;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.UploadUserIconRequestListener;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.WebViewActivity;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.reqresp.GetUserStateRequest;
import com.welnelio.carmanager.http.reqresp.UpUserIconRequest;
import com.welnelio.carmanager.view.CircleImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class UserInformationActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout selfInfoLayout;

	private RelativeLayout changePsdLayout;

	/**
	 * Static accessors like this one take the activity as an argument and read its field directly;
	 * they do no null check, so a null argument throws NullPointerException.
	 */
	public static Context getActivityContext(UserInformationActivity userinformationActivity) {
		return userinformationActivity.context;
	}
	public static AppPreferences getUserInfo(UserInformationActivity userInformationActivity) {
		return userInformationActivity.prefs;
	}
	private Button logonButton;
	private TextView userScoreText;
	private ImageView userLevelImage;
	private TextView nickNameText;
	private CircleImageView headImage;

	private TextView helpText;
	/**
	 * Maps a VIP type to the drawable named "vip_head_" plus the type, read by reflection from
	 * R.drawable. A negative type, a missing field or any reflection error falls back to
	 * R.drawable.vip_head_0.
	 */
	private int getVipIconId(int vipType) {
		int vipIconResId = R.drawable.vip_head_0;
		String fieldName = "vip_head_" + vipType;
		if (vipType >= 0) {
			try {
				Field field = R.drawable.class.getDeclaredField(fieldName);
				// R.drawable fields are static, so the object passed to getInt is ignored; for
				// vipType 2 this reads the int of field vip_head_2.
				int resId = field.getInt(field.getName());
				vipIconResId = resId;
			} catch (Exception e) {
			}
		}
		return vipIconResId;
	}

	public static ImageLoader getImageLoader(UserInformationActivity userInformationActivity) {
		return userInformationActivity.imageLoader;
	}
	//头像变量定义开始---------------------------------------

	private ImageLoader imageLoader;
	/**
	 * Options for the avatar: default_head_img while loading and on failure, memory and disk
	 * cache, and a fade-in over 300 ms. They are built once in onCreate and also handed out
	 * through getDisplayOptions.
	 */
	private DisplayImageOptions displayOptions;
	//头像变量定义结束---------------------------------------
	private CacheHelper2 accountHelper;

	/**
	 * Logs the user out locally: removes every stored car row one id at a time, then resets each
	 * stored account field to false, zero or the empty string. A null or empty car list skips the
	 * delete loop.
	 */
	private void clearUserData() {
		CarInfoDao carDao = new CarInfoDao();
		List<CarInfoItem> list = carDao.listAll(context);
		if (list != null && list.size() > 0) {
			for (CarInfoItem carInfoItem : list) {
				carDao.deleteById(context, carInfoItem.getId());
			}
		}
		AppPreferences user = new AppPreferences(getBaseContext());
		user.setLoggedOn(false);
		user.setUserId(0);
		user.setUserNo("");
		user.setPassword("");
		user.setNickname("");
		user.setRealName("");
		user.setPhoneNumber("");
		user.setHeadUrl("");
		user.setUserScore(0);
		user.setVipStartTime(0L);
		user.setVipEndTime(0L);
		user.setMail("");
		user.setAddress("");
		user.setRideAge(0L);
		user.setUserSex(0);
		user.setRequestedYct(false);
		user.setVipType(0);
	}

	public static CircleImageView getHeadImage(UserInformationActivity userInformationActivity) {
		return userInformationActivity.headImage;
	}
	public static  DisplayImageOptions getDisplayOptions(UserInformationActivity userInformationActivity){
		return userInformationActivity.displayOptions;
	}
	public static  ImageView getUserLevelImage(UserInformationActivity userInformationActivity){
		return userInformationActivity.userLevelImage;
	}

	/**
	 * Static entry point to clearUserData for code outside the class.
	 */
	public static void resetUserData(
			UserInformationActivity userInformationActivity) {
		userInformationActivity.clearUserData();
	}
	public static  CacheHelper2 getAccountHelper(UserInformationActivity userinformationActivity){
		return userinformationActivity.accountHelper;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only a successful result is handled; for request 65535 (the avatar picker started in
		// onClick) the picked path arrives in the pic extra, and an empty or missing path does
		// nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 65535:
				String picPath = data.getStringExtra("pic");
				if (!TextUtils.isEmpty(picPath)){
					// The whole file is read into memory and sent together with its bare file
					// name; the listener also receives the local path.
					byte[] buffer = UpUserIconRequest.readFileBytes(picPath);
					File file = new File(picPath);

					String filename_string =  file.getName();
					UpUserIconRequest upUserIconRequest = new UpUserIconRequest(
							filename_string,
							buffer);
					getRequestManager().execute(upUserIconRequest,
							new UploadUserIconRequestListener(this,picPath));
				}
				break;
			default:
				break;
			}
		}
		// super is called for every result, including cancelled ones and other request codes.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Logs an event, then opens the help page in WebViewActivity, titled with the
		// integral_introduction string.
		case R.id.help: {
			EventLogger.logEvent(context, "helpAccount");
			String url = "" + "http://service.example/help/queryHelp?userno=xxx&cityCode=xxx&type=10";
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", getResources().getString(R.string.integral_introduction));
			startActivity(intent);
			break;
		}
		case R.id.head: {
			Intent intent = new Intent(context, ChangeUserIconDialogActivity.class);
			startActivityForResult(intent, 65535);
			break;
		}
		case R.id.layout_name_and_vip:
			// The VIP type decides the target: 0 opens the upgrade screen, 3 first requests the
			// current user state, and any other value opens VipMemberActivity.
			if (prefs.getVipType() == 0) {
				EventLogger.logEvent(context, "vipViaMyAccount");
				startActivity(new Intent(this, UpGradeMemberActivity.class));
			} else if (prefs.getVipType() == 3) {
				//VIP会员到期，先更新会员状态
				GetUserStateRequest getUserStateRequest = new GetUserStateRequest();
				getRequestManager().execute(getUserStateRequest, new UserStateRequestListener2(this,context) );
				
			} else {
				startActivity(new Intent(this, VipMemberActivity.class));
			}
			break;
		case R.id.layout_score:
			EventLogger.logEvent(context, "accountScores");
			Intent intent = new Intent(this, ScoreExchangeActivity.class);
			startActivity(intent);
			break;
		case R.id.self_info:
			EventLogger.logEvent(context, "personalDetailsSL");
			startActivity(new Intent(this, UserInfoDetailActivity.class));
			break;
		case R.id.change_psd:
			EventLogger.logEvent(app, "loginForgotPassword");
			startActivity(new Intent(this, ChangePasswordActivity.class));
			break;
		case R.id.unlogon:
			// Logout asks for confirmation first; the positive button is handled by
			// LogoutConfirmListener and the negative one by NoOpDialogListener.
			CustomAlertDialog.create(this).setMessage(resources.getString(R.string.string_logon_out_tips)).setPositiveButton(new LogoutConfirmListener(this)).setNegativeButton(new NoOpDialogListener(this)).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_info_activity);
		View layoutUser = findViewById(R.id.layout_name_and_vip);
		View layoutScore = findViewById(R.id.layout_score);
		nickNameText = (TextView) findViewById(R.id.nick_name);
		userScoreText = (TextView) findViewById(R.id.user_score);
		userLevelImage = (ImageView) findViewById(R.id.user_level);
		selfInfoLayout = (RelativeLayout) findViewById(R.id.self_info);
		changePsdLayout = (RelativeLayout) findViewById(R.id.change_psd);
		logonButton = (Button) findViewById(R.id.unlogon);
		headImage = (CircleImageView)findViewById(R.id.head);
		helpText = (TextView) findViewById(R.id.help);
		// Every clickable view shares this activity as its listener, and onClick tells them apart
		// by id.
		layoutUser.setOnClickListener(this);
		layoutScore.setOnClickListener(this);
		selfInfoLayout.setOnClickListener(this);
		changePsdLayout.setOnClickListener(this);
		logonButton.setOnClickListener(this);
		headImage.setOnClickListener(this);
		helpText.setOnClickListener(this);

		accountHelper = CacheHelper2.getInstance(this);
		imageLoader=ImageLoader.getInstance();
		displayOptions=new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img) // 设置图片下载期间显示的图片
			    .cacheInMemory(true)//设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)
				.showImageOnFail(R.drawable.default_head_img)  //设置图片加载或解码过程中发生错误显示的图片
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)) // 淡入
				.build();
			// 设置用户头像变量结束-----------------------------------

			DisplayImageOptions.Builder avtBuilder = new DisplayImageOptions.Builder()
					.cacheInMemory(true)//设置下载的图片是否缓存在内存中
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300));// 淡入	
			//设置用户头像 开始---- ==================
			
			if(!TextUtils.isEmpty(prefs.getHeadUrl()))
			{
				// With a stored head URL the default image is set as the background and the remote
				// image is loaded from UrlConfig.getUserImageUrl; without one the default is set
				// as the image itself.
				headImage.setBackgroundResource(R.drawable.default_head_img);
				imageLoader.displayImage(UrlConfig.getUserImageUrl(prefs.getHeadUrl()), headImage, displayOptions);
				
			}else{
				headImage.setImageResource(R.drawable.default_head_img);
			}

		// Shows the nickname, falling back to the user number when the nickname is empty; onResume
		// repeats this.
		if (!TextUtils.isEmpty(prefs.getNickname())) {
			nickNameText.setText(prefs.getNickname());
		} else {
			nickNameText.setText(prefs.getUserNo());
		}
		Drawable junpDrawable = getResources().getDrawable(R.drawable.arrow_right_small);
		junpDrawable.setBounds(0, 0, junpDrawable.getMinimumWidth(), junpDrawable.getMinimumHeight());

		// Remaining VIP days are whole days from currentTime to the stored end time, truncated by
		// integer division: an end time 5.9 days ahead gives 5, so a type 2 member sees the expiry
		// toast, while one 6.5 days ahead gives 6 and no toast. An end time already passed gives
		// zero or a negative count, which also triggers the toast, and an end time of 0 skips the
		// check.
		long currentTime = TimeUtil.getDayMillis(new Date(System.currentTimeMillis()));
		long endTime = prefs.getVipEndTime();
		if (endTime != 0) {
			long days = (endTime - currentTime) / (24 * 60 * 60 * 1000);
			switch (prefs.getVipType()) {
			case 2:
				if (days <= 5) {
					ToastUtils.showToastText(UserInformationActivity.this, "您的会员即将过期，请注意续费！");
				}
				break;
			default:
				break;
			}
		}
		// 已过期显示展过期icon
		if (prefs.getVipType() == 3) {
			// Type 3 uses the local vip_head_3 drawable directly; other types load the icon from
			// UrlConfig.getVipImageUrl, with the drawable from getVipIconId shown for an empty
			// URI, on failure and while loading.
			userLevelImage.setImageResource(R.drawable.vip_head_3);
		} else {
			avtBuilder.showImageForEmptyUri(getVipIconId(prefs.getVipType())).build();
			avtBuilder.showImageOnFail(getVipIconId(prefs.getVipType())).build();
			avtBuilder.showImageOnLoading(getVipIconId(prefs.getVipType())).build();
			imageLoader.displayImage(UrlConfig.getVipImageUrl(prefs.getVipType()), userLevelImage, avtBuilder.build());
		}

		String score = String.valueOf(prefs.getUserScore());

		if (score != null && !TextUtils.isEmpty(score)) {
			userScoreText.setText(score);
		} else {
			userScoreText.setText(getResources().getString(R.string.zero_integral));
		}

	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from another screen makes the level image visible again.
		userLevelImage.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(prefs.getNickname())) {
			nickNameText.setText(prefs.getNickname());
		} else {
			nickNameText.setText(prefs.getUserNo());
		}
	}

	
}
