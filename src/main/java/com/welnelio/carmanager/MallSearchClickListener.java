/*
 * On a tap, opens MallSearchActivity with an explicit intent. No extras are passed and no result
 * is awaited.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.mall.MallSearchActivity;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

public class MallSearchClickListener implements View.OnClickListener {

	final BusinDetailActivity activity;

	public MallSearchClickListener(BusinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(BusinDetailActivity.getContext(activity),
				MallSearchActivity.class);
		activity.startActivity(intent);
	}

}
