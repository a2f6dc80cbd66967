/*
 * Receives the reply to the user-state request started by SlidingRightFragment.refreshUserInfo. On
 * success it writes the score into the fragment's score label and stores score, VIP type and VIP
 * start and end dates in AppPreferences, which the next refresh reads. Otherwise it shows the
 * zero-score text.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetUserStateRespone;

class UserStateRequestListener extends DialogRequestListener {
	final SlidingRightFragment fragment;

	public UserStateRequestListener(SlidingRightFragment fragment, Context context) {
		super(context, false);
		this.fragment = fragment;
	}

	public void handleUserState(GetUserStateRespone response) {
		if (response.isSuccess()) {
			AppPreferences sp = new AppPreferences(fragment.getActivity());
			fragment.integer = response.getInfo().getScore();
			fragment.mJifenTex.setText(fragment.integer
					+ fragment.getResources().getString(R.string.integral));
			sp.setUserScore(response.getInfo().getScore());
			sp.setVipType(response.getInfo().getIsVip());
			sp.setVipStartTime(response.getInfo()
					.getU_vip_startdate());
			sp.setVipEndTime(response.getInfo()
					.getU_vip_enddate());
		} else {
			fragment.mJifenTex.setText(fragment.getResources().getString(R.string.zero_integral));
		}

		// The base success handling runs only after the label and the preferences have been
		// updated.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleUserState((GetUserStateRespone) response);
	}
}
