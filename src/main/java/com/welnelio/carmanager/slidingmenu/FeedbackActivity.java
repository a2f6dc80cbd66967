/*
 * Shows the feedback form and hands its input field, together with this activity, to the submit
 * listener.
 */
package com.welnelio.carmanager.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.welnelio.carmanager.FeedbackSubmitClickListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;

/**
 * 意见反馈：输入内容后提交。
 */
public class FeedbackActivity extends BaseActivity {

	/**
	 * Exposes the protected context to the submit listener.
	 */
	public static Context contextOf(FeedbackActivity activity) {
		return activity.context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		setTitle("意见反馈");
		EditText feedbackInput = (EditText) findViewById(R.id.edit_context_bw);
		findViewById(R.id.tijiao).setOnClickListener(
				new FeedbackSubmitClickListener(this, feedbackInput));
	}
}
