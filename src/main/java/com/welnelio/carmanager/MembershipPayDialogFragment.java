/*
 * A title-less dialog with two buttons. open_text1 starts MembershipPurchaseActivity with
 * isRenewalMembership set to false, but only when DeviceUtils.checkLogin passes, and then closes.
 * open_text2 only closes. showDialog first removes any earlier copy found under TAG, then shows a
 * fresh instance under the same tag.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnelio.carmanager.account.MembershipPurchaseActivity;

/**
 * 开通会员对话框：确认后进入会员购买页面（未登录先登录），取消则关闭。
 * 会员状态只由服务器决定，这里不做任何修改。
 */
public class MembershipPayDialogFragment extends DialogFragment implements View.OnClickListener {
	/**
	 * Used both to find an earlier copy and as the tag the new dialog is shown under.
	 */
	private static final String TAG = "MembershipPayDialogFragment";

	public static void showDialog(FragmentActivity activity) {
		FragmentManager fm = activity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag(TAG);
		if (prev != null) {
			ft.remove(prev);
		}
		// Committed even when nothing was removed; show() then runs its own separate transaction.
		ft.commit();
		newInstance().show(fm, TAG);
	}

	public static MembershipPayDialogFragment newInstance() {
		return new MembershipPayDialogFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Theme 0 keeps the default dialog theme and only drops the title bar.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shenghuiyuan, container, false);
		view.findViewById(R.id.open_text1).setOnClickListener(this);
		view.findViewById(R.id.open_text2).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_text1:
			// 未登录时先进入登录界面
			if (DeviceUtils.checkLogin(getActivity())) {
				Intent intent = new Intent(getActivity(), MembershipPurchaseActivity.class);
				intent.putExtra("isRenewalMembership", false);
				startActivity(intent);
			}
			dismiss();
			break;
		case R.id.open_text2:
			dismiss();
			break;
		// Ids other than the two buttons are ignored.
		default:
			break;
		}
	}
}
