/*
 * Opens the tapped campaign's URL in WebViewActivity, after turning the list position into an
 * adapter index.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.http.model.ClientCampaignInfo;

/**
 * 点击活动：在网页中打开活动详情。
 */
class ClientCampaignItemClickListener implements AdapterView.OnItemClickListener {
	final ClientCampaignActivity activity;

	ClientCampaignItemClickListener(ClientCampaignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header (pull-to-refresh) takes the first positions.
		int index = position - activity.campaignList.getHeaderViewsCount();
		// Taps on header rows (negative index) or past the data, such as a footer, are ignored.
		// With one header, position 1 maps to campaign 0.
		if (index < 0 || index >= activity.campaignAdapter.getCount()) {
			return;
		}
		ClientCampaignInfo info = activity.campaignAdapter.getItem(index);
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSINESS_ACTIVITIES_URL", info.getAurl());
		activity.startActivity(intent);
	}
}
