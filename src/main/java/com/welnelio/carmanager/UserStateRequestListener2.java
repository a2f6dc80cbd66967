/*
 * Handles the user state response for the user information screen. The response's points, VIP type
 * and VIP start and end dates are saved to preferences, the level badge is shown for any nonzero
 * VIP type, and the user is sent to the VIP member page or the upgrade page. A response with no
 * info stops after the parent handling and opens nothing.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.account.UpGradeMemberActivity;
import com.welnelio.carmanager.account.UserInformationActivity;
import com.welnelio.carmanager.account.VipMemberActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetUserStateRespone;

public class UserStateRequestListener2 extends DialogRequestListener {
	final UserInformationActivity activity;

	public UserStateRequestListener2(UserInformationActivity activity, Context context) {
		super(context);
		this.activity=activity;
	}

	public void handleUserStateResponse(GetUserStateRespone response) {
		super.onRequestSuccess(response);
		if (response.getInfo() == null) {
			return;
		}

		AppPreferences p = new AppPreferences(
		        UserInformationActivity.getActivityContext(activity));
		int mStatus = response.getInfo().getIsVip();
		p.setUserScore(response.getInfo().getScore());// 用户积分
		p.setVipType(response.getInfo().getIsVip()); // 用户是否为会员
		// 会员开通时间
		p.setVipStartTime(response.getInfo().getU_vip_startdate());
		// 会员到期时间
		p.setVipEndTime(response.getInfo().getU_vip_enddate());
		if (mStatus != 0) { // 为会员
			UserInformationActivity.getUserLevelImage(activity).setVisibility(View.VISIBLE);
		}
		// 按更新后的会员状态进入会员页面：有效会员看我的会员，否则去开通
		if (mStatus != 0 && mStatus != 3) {
			activity.startActivity(new Intent(activity, VipMemberActivity.class));
		} else {
			activity.startActivity(new Intent(activity, UpGradeMemberActivity.class));
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleUserStateResponse((GetUserStateRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		super.onRequestFailure(ex);
	}
}
