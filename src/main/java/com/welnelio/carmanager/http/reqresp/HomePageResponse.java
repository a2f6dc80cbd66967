/*
 * Home-page reply that gathers four sections of one JSON body into typed fields: campaigns, city
 * configuration, coupons and orders. Each field is bound by @Key to its JSON name, so the key
 * spelled "campigns" must match the server exactly or the list stays null. Fields missing from a
 * reply remain null, and the getters return the stored objects themselves.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CityClientInfo;
import com.welnelio.carmanager.http.model.ClientCampaignInfo;
import com.welnelio.carmanager.http.model.GetAllOrder;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class HomePageResponse extends BasalResponse{
	
	@Key("campigns")
	private ArrayList<ClientCampaignInfo> mCampaignInfolist;
	
	@Key("configs")
	private CityClientInfo mCityClientInfo;
	
	@Key("coupons")
	private List<TicketInfo> mCoupons;
	
	@Key("orders")
	private GetAllOrder mGetAllOrder;

	public ArrayList<ClientCampaignInfo> getmCampaignInfolist() {
		return mCampaignInfolist;
	}

	public CityClientInfo getmCityClientInfo() {
		return mCityClientInfo;
	}

	public List<TicketInfo> getmCoupons() {
		return mCoupons;
	}

	public GetAllOrder getmGetAllOrder() {
		return mGetAllOrder;
	}

	public void setmCampaignInfolist(ArrayList<ClientCampaignInfo> mCampaignInfolist) {
		this.mCampaignInfolist = mCampaignInfolist;
	}

	public void setmCityClientInfo(CityClientInfo mCityClientInfo) {
		this.mCityClientInfo = mCityClientInfo;
	}

	public void setmCoupons(List<TicketInfo> mCoupons) {
		this.mCoupons = mCoupons;
	}

	public void setmGetAllOrder(GetAllOrder mGetAllOrder) {
		this.mGetAllOrder = mGetAllOrder;
	}
	


}
