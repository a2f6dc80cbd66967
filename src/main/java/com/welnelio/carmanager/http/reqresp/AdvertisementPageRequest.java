/*
 * Requests a page of advertisements of one ad_type for a city code, with the given page size, from
 * the ad-list URL, and parses the reply as AdvertisementPageRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class AdvertisementPageRequest extends BasalRequest<AdvertisementPageRespone> {
	public int ad_type;
	public String citycode;
	public int pagesize;
	public AdvertisementPageRequest(int ad_type, String citycode, int pagesize) {
		super(AdvertisementPageRespone.class, UrlConfig.getAdList());
		this.ad_type = ad_type;
		this.citycode = citycode;
		this.pagesize = pagesize;
	}

}
