/*
 * Finishes the given BaseActivity whenever the view it is attached to is clicked.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.base.BaseActivity;

/**
 * 关闭点击监听器
 * 
 */
public class CloseClickListener3 implements View.OnClickListener {
	final BaseActivity activity;

	public CloseClickListener3(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
