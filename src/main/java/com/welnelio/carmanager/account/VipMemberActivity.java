/*
 * Member details screen: shows the nickname or user number, the expiry date for VIP type 2, and
 * the VIP icon, all read from prefs in onCreate. The back arrow finishes the activity, and the
 * renew button opens MembershipPurchaseActivity with isRenewalMembership set to true.
 */
package com.welnelio.carmanager.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.TimeUtil;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.UrlConfig;

import java.lang.reflect.Field;

public class VipMemberActivity extends BaseActivity implements View.OnClickListener {
	
	private ImageLoader imageLoader;
	private TextView endTimeText;
	private boolean isRenewal;
	/**
	 * Uses the same reflection lookup as UserInformationActivity. A negative type or a missing
	 * field falls back to R.drawable.vip_head_0.
	 */
	private int getVipIconId(int vipType) {
		int vipIconResId = R.drawable.vip_head_0;
		String fieldName = "vip_head_" + vipType;
		if (vipType >= 0) {
			try {
				Field field = R.drawable.class.getDeclaredField(fieldName);
				// The field is static, so the argument to getInt is ignored.
				int resId = field.getInt(field.getName());
				vipIconResId = resId;
			} catch (Exception e) {
			}
		}
		return vipIconResId;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_my_vip_xfhy:
			Intent intent = new Intent(context, MembershipPurchaseActivity.class);
			intent.putExtra("isRenewalMembership", true);
			startActivity(intent);

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_vip);
		
		// The action bar is hidden; the layout's own back image closes the screen.
		getSupportActionBar().hide();
		// Options for the icon loaded below: default_head_img while loading and on failure, cached
		// in memory and on disk, fading in over 300 ms.
		DisplayImageOptions.Builder displayOptions=new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_img) // 设置图片下载期间显示的图片
				.showImageOnFail(R.drawable.default_head_img)  //设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true)//设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)); // 淡入
		imageLoader = ImageLoader.getInstance();
		TextView tvName = (TextView) findViewById(R.id.my_vip_user_name);
		endTimeText = (TextView) findViewById(R.id.my_vip_endtime);
		Button renewal = (Button) findViewById(R.id.btn_my_vip_xfhy);
		ImageView back = (ImageView) findViewById(R.id.back);
		ImageView vipIcon = (ImageView) findViewById(R.id.vip_icon);
		if(!TextUtils.isEmpty(prefs.getNickname())){
			tvName.setText(prefs.getNickname());
		}else {
			tvName.setText(prefs.getUserNo());
		}
		// Only type 2 shows an end time, formatted from prefs.getVipEndTime into the expire
		// string; every other type hides the view with GONE so it takes no space.
		if(prefs.getVipType()==2){
			endTimeText.setVisibility(View.VISIBLE);
			endTimeText.setText(String.format(resources.getString(R.string.expire), TimeUtil.formatDate(prefs.getVipEndTime())));
		}else{
			endTimeText.setVisibility(View.GONE);
		}
		if(prefs.getVipType() == 3){  //为会员过期 display加载vip_head_3
			vipIcon.setImageResource(R.drawable.vip_head_3);
		}else{
			// For types other than 3 the icon comes from UrlConfig.getVipImageUrl, falling back to
			// the getVipIconId drawable when the URI is empty; for example, type 1 falls back to
			// vip_head_1 if that field exists, else vip_head_0.
			displayOptions.showImageForEmptyUri(getVipIconId(prefs.getVipType())).build();
			imageLoader.displayImage(UrlConfig.getVipImageUrl(prefs.getVipType()), vipIcon, displayOptions.build());
		}
		
		// Listeners are set last, after all views are filled.
		back.setOnClickListener(this);
		renewal.setOnClickListener(this);
	}
	
}
