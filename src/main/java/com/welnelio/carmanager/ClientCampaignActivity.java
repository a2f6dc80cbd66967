/*
 * List screen for campaigns in the current city. It first shows campaigns from a cached home page
 * JSON stored under the city's full code. It then starts a pull-to-refresh, and onRefresh sends a
 * GetClientCampaignRequest whose reply goes to ClientCampaignRequestListener. showCampaigns fills
 * the list and reuses one adapter across calls.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.ClientCampaignInfo;
import com.welnelio.carmanager.http.reqresp.GetClientCampaignRequest;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.welnelio.carmanager.widget.XListView;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ClientCampaignActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener, IntentCallback {

	XListView campaignList;
	
	ImageLoader imageLoader = ImageLoader.getInstance();

	private CacheHelper2  cacheHelper;
	ClientCampaignAdapter campaignAdapter;

	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
			.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clientcampaign_activity);
		campaignList = (XListView) findViewById(R.id.clientcampaign_list);
		campaignList.setXListViewListener(this);
		campaignList.setPullRefreshEnable(true);
		// Load-more is switched off, which matches the empty onLoadMore.
		campaignList.setPullLoadEnable(false);
		cacheHelper = CacheHelper2.getInstance(this);
		setTitle("活动");
		// The cache key is the city's full code, so each city keeps its own cached JSON; a missing
		// or empty entry skips straight to the refresh.
		String campaignInfo = cacheHelper.get(currentConfiguration
				.getCityFullCode());
		if (campaignInfo != null && campaignInfo.length() != 0) {
			try {
				// The cached text is parsed with Jackson as a HomePageResponse, and only its
				// campaign list is used; a parse error is printed and the screen waits for the
				// refresh.
				JsonParser parserclient = new JacksonFactory()
						.createJsonParser(campaignInfo);
				HomePageResponse homepageresponse = parserclient
						.parse(HomePageResponse.class);
				showCampaigns(homepageresponse.getmCampaignInfolist());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		campaignList.startRefresh();
	}

	void showCampaigns(List<ClientCampaignInfo> campaignInfolist) {
		// Null or empty input becomes an empty list, so the adapter never receives null.
		if(campaignInfolist==null||campaignInfolist.size()==0){
			campaignInfolist = new ArrayList<ClientCampaignInfo>();
		}
		// The adapter is built once with the first list; later lists replace its data.
		if(campaignAdapter==null){
			campaignAdapter = new ClientCampaignAdapter(this,campaignInfolist);
			campaignList.setAdapter(campaignAdapter);
		}else{
			campaignAdapter.setData(campaignInfolist);
		}
		// The item click listener is set again on every call, each time replacing the previous
		// one.
		campaignList.setOnItemClickListener(new ClientCampaignItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		
	}

	private void loadCampaigns() {
		// headerView is made visible so the refresh header shows while the request runs.
		campaignList.headerView.setVisibility(View.VISIBLE);
		campaignList.setDivider(getResources().getDrawable(R.drawable.transparent));
			// Without a city code no request is sent, and the list keeps whatever it already
			// shows.
			if (currentConfiguration.getCityFullCode() != null) {
				GetClientCampaignRequest getClientCampaignRequest = new GetClientCampaignRequest(
						currentConfiguration.getCityFullCode());
				getRequestManager().execute(getClientCampaignRequest,
						new ClientCampaignRequestListener(this, context));
			}
	}

	@Override
	public void onRefresh() {
		// Each pull-to-refresh reloads the campaigns from the server.
		loadCampaigns();
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void handleIntent(Intent intent) {
		
	}

}
