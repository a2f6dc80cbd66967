/*
 * Drives the countdown on the registration screen's re-send button. Each message with what 0
 * either lowers the activity's remaining seconds by one, shows the new count on the button and
 * posts itself again one second later, or, once the count is zero or below, restores the button's
 * background, text and enabled state and stops posting.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Message;

import com.welnelio.carmanager.account.RegistActivity;

/**
 * 重新获取验证码倒计时处理
 * 
 */
public class RegetCountdownHandler extends Handler {
	final RegistActivity activity;
	
	public RegetCountdownHandler(RegistActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 点击重新获取之后的消息
			if (RegistActivity.getCountdownSeconds(this.activity) <= 0) {
				RegistActivity.getRegetButton(this.activity).setBackgroundResource(R.drawable.button_blue_small_bg);
				// 倒计时结束,设置按钮状态为可使用状态
				RegistActivity.getRegetButton(this.activity).setEnabled(true);
				RegistActivity.getRegetButton(this.activity).setText(this.activity.getString(R.string.string_reget));
				RegistActivity.setCountingDown(this.activity, true);
				return;
			}
			RegistActivity registActivity=this.activity;
			RegistActivity.setCountdownSeconds(registActivity, RegistActivity.getCountdownSeconds(registActivity)-1);
			RegistActivity.getRegetButton(this.activity).setText(
                            new StringBuilder(String.valueOf(this.activity.getString(R.string.string_reget)))
                                    .append(RegistActivity.getCountdownSeconds(this.activity)).toString());
			// This self re-post keeps the countdown going; from 60 the button reads the reget text
			// plus 59, then 58, until the zero check ends the loop.
			RegetCountdownHandler.this.sendEmptyMessageDelayed(0, 1000);
			break;
		}
	}
}
