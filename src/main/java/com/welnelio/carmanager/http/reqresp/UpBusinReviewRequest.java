/*
 * Review request to the getUpBusinReview endpoint that holds a b_id, an order id, a title, the
 * content and three int scores.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpBusinReviewRequest extends BasalRequest<BasalResponse>{
	public String b_id;
	public String order_id;
	public String  title;
	public String content;
	public int facility_score;
	public int service_score;
	public int science_score;
	
	/**
	 * The constructor takes science_score before service_score, which is the reverse of the field
	 * order, so swapping the last two arguments silently mixes up the two scores.
	 */
	public UpBusinReviewRequest(String b_id,String order_id,String title,String content,int facility_score,int science_score,int service_score){
		super(BasalResponse.class, UrlConfig.getUpBusinReview());
		this.b_id = b_id;
		this.order_id = order_id;
		this.title = title;
		this.content = content;
		this.facility_score = facility_score;
		this.science_score = science_score;
		this.service_score = service_score;
	}

}
