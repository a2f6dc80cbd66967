/*
 * Carries out logout once the user confirms: it builds the message cache key from the current
 * account, resets the user data, stops push delivery, closes the dialog, broadcasts a status
 * update, clears the cached messages under that key and finishes the screen. The key is the
 * account number followed by a fixed suffix.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.welnelio.carmanager.account.UserInformationActivity;

/**
 * 用户注销回调监听。
 * 
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {

	public LogoutConfirmListener(UserInformationActivity activity) {
		this.activity = activity;
	}
	
	final UserInformationActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 消息按用户账号缓存，须在重置前取得
		final String alias = new StringBuilder(UserInformationActivity.getUserInfo(activity).getUserNo())
				.append("com.welnelio.carmanager.EXTRA_MESSAGE").toString();
		// 重置用户个人数据
		UserInformationActivity.resetUserData(activity);
		// 暂停百度云推送服务（停止接收消息）
		PushManager.stopWork(UserInformationActivity.getActivityContext(activity));
		// 关闭对话框
		dialog.dismiss();
		// 状态信息通知广播
		activity.sendBroadcast(new Intent(
				"update_weizhang_info"));
		
		// 清空该用户对应键下保存的值
		UserInformationActivity.getAccountHelper(activity).put(alias, "");
		
		activity.finish();
	}

}
