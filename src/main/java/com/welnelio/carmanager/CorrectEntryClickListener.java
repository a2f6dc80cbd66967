/*
 * Click handler on the business detail page that opens BusinCorrectActivity for the business it
 * was built with, passing its id as an intent extra.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.model.BusinDetailInfo;
import com.welnelio.carmanager.search.busin.BusinCorrectActivity;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 * 商家详情页的"纠错"：打开该商家的纠错页。
 */
public class CorrectEntryClickListener implements View.OnClickListener {
	final BusinDetailActivity activity;
	private final BusinDetailInfo info;

	public CorrectEntryClickListener(BusinDetailActivity activity, BusinDetailInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BusinCorrectActivity.class);
		// The key must match the one BusinCorrectActivity reads. The info is captured at
		// construction, so the id is that of the business the listener was created for.
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", info.getB_id());
		activity.startActivity(intent);
	}
}
