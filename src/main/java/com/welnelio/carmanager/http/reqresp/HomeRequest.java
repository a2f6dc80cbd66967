/*
 * Gathers several sub-requests into the contents list of one request to the home-info endpoint,
 * whose reply is read as HomePageResponse; each sub-request is wrapped in an item that pairs it
 * with a numeric type. Every constructor creates the list before it calls the add methods that
 * fill it. The no-argument form bundles the user-order, coupon and user-state queries, while the
 * one- and two-argument forms each add a single city configuration or city campaign query.
 */
package com.welnelio.carmanager.http.reqresp;

import android.util.Log;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.HomePageItemRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeRequest extends BasalRequest<HomePageResponse> {
	
	public List<HomePageItemRequest> contents;
	
	public HomeRequest() {
		super(HomePageResponse.class, UrlConfig.getHomeinfo());
		// The three calls below append in this order, so contents holds the user-order item at
		// index 0, coupons at 1 and user state at 2.
		contents = new ArrayList<HomePageItemRequest>();
		getUserOrderRequest();
		getAllCoupon();
		getUserInfo();
	}
	
	public HomeRequest(String city) {
		super(HomePageResponse.class, UrlConfig.getHomeinfo());
		contents = new ArrayList<HomePageItemRequest>();
		addClientConfRequest(city);
	}
	
	public HomeRequest(String city,String count) {
		super(HomePageResponse.class, UrlConfig.getHomeinfo());
		Log.e("========+++++==", count+"++++++++++++++");
		contents = new ArrayList<HomePageItemRequest>();
		addClientCampaignRequest(city);
	}

	public void addClientConfRequest(String city){
		GetClientConfRequest  request = new GetClientConfRequest(city);
		// The item is built with no arguments, which matches
		// com.welnelio.carmanager.http.model.HomePageItemRequest, not the reqresp class of the
		// same name.
		HomePageItemRequest itemRequest = new HomePageItemRequest();
		itemRequest.type = 22;
		itemRequest.request = request;
		// The item is appended, not swapped in, so calling an add method twice leaves two items of
		// the same type in contents.
		contents.add(itemRequest);
	}

	public void addClientCampaignRequest(String city){
		GetClientCampaignRequest campaignRequest = new GetClientCampaignRequest(city);
		HomePageItemRequest itemRequest = new HomePageItemRequest();
		itemRequest.type = 17;
		itemRequest.request = campaignRequest;
		contents.add(itemRequest);
	}
	
	public void getAllCoupon(){
		GetMyAllTickets allTickets = new GetMyAllTickets(0, 100, 0);
		HomePageItemRequest itemRequest = new HomePageItemRequest();
		itemRequest.type = 6;
		itemRequest.request = allTickets;
		contents.add(itemRequest);
	}
	
	public void getUserInfo(){
		GetUserStateRequest userstate = new GetUserStateRequest();
		HomePageItemRequest itemRequest3 = new HomePageItemRequest();
		itemRequest3.type = 21;
		itemRequest3.request = userstate;
		contents.add(itemRequest3);
	}
	
	public void getUserOrderRequest(){
		GetUserOrderRequest orderRequest = new GetUserOrderRequest(0, 500);
		HomePageItemRequest itemRequest2 = new HomePageItemRequest();
		itemRequest2.type = 18;
		itemRequest2.request = orderRequest;
		contents.add(itemRequest2);
	}
	

}
