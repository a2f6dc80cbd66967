/*
 * Adapts the campaign list for a ListView. Each row is inflated from clientcampaign_item once and
 * then reused, and its title is set from the campaign. The thumbnail loads through the activity's
 * shared image loader and display options. setData swaps in a new list and tells the view to
 * redraw.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.ClientCampaignInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表：缩略图和标题。
 */
class ClientCampaignAdapter extends BaseAdapter {
	private final ClientCampaignActivity activity;
	private List<ClientCampaignInfo> campaigns;

	ClientCampaignAdapter(ClientCampaignActivity activity, List<ClientCampaignInfo> campaigns) {
		this.activity = activity;
		// A null list becomes an empty one, so getCount and getItem never meet null.
		this.campaigns = campaigns != null ? campaigns : new ArrayList<ClientCampaignInfo>();
	}

	/** 换上新的活动列表并刷新 */
	void setData(List<ClientCampaignInfo> list) {
		campaigns = list != null ? list : new ArrayList<ClientCampaignInfo>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return campaigns.size();
	}

	@Override
	public ClientCampaignInfo getItem(int position) {
		return campaigns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent with attachToRoot false, so the row keeps its layout
			// parameters while the ListView adds it itself.
			convertView = LayoutInflater.from(activity).inflate(R.layout.clientcampaign_item, parent, false);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.clientcampaign_icon);
		TextView title = (TextView) convertView.findViewById(R.id.clientcampaign_title);
		ClientCampaignInfo info = getItem(position);
		title.setText(info.getAtitle());
		activity.imageLoader.displayImage(info.getAthumbnail(), icon, activity.displayOptions);
		return convertView;
	}
}
