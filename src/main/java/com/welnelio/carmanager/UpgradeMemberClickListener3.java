/*
 * Click listener for the membership upgrade screen that opens the membership payment dialog over
 * that activity; it keeps no other state.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.account.UpGradeMemberActivity;

/**
 * 开通会员点击监听
 * 
 */
public class UpgradeMemberClickListener3 implements View.OnClickListener {

	public UpgradeMemberClickListener3(UpGradeMemberActivity activity) {
		this.activity = activity;
	}
	
	final UpGradeMemberActivity activity;

	@Override
	public void onClick(View v) {
		// 开通会员页面
		MembershipPayDialogFragment.showDialog(activity);
	}
}
