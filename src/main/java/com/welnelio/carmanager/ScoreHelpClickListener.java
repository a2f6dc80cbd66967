/*
 * Opens the points help page: a click records the event name through EventLogger, then starts the
 * web view screen with a fixed help address and title in its extras. This screen stays open
 * underneath.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.account.ScoreExchangeActivity;

// 积分规则点击监听
public class ScoreHelpClickListener implements View.OnClickListener {

	public ScoreHelpClickListener(ScoreExchangeActivity activity) {
		this.activity = activity;
	}
	final ScoreExchangeActivity activity;
	
	@Override
	public void onClick(View view) {
		// 事件记录
		EventLogger.logEvent(ScoreExchangeActivity.getActivityContext(activity),
		        "helpAccountScores");
		// 启动帮助页面
		Intent i = new Intent(ScoreExchangeActivity.getActivityContext(activity),
		        WebViewActivity.class);
		i.putExtra("url", "http://service.carhelp.example/help/queryHelp?userno=xxx&cityCode=xxx&type=10");
		i.putExtra("title", "积分介绍");
		activity.startActivity(i);
	}
}
