/*
 * Ad list reply: Key binds the JSON "info" array directly to a list of InsAdverlistInfo, which
 * stays null if the key is absent.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.InsAdverlistInfo;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * 广告列表返回数据封装
 * 
 */
public class GetAdListResponse extends BasalResponse {
	@Key("info")
	private List<InsAdverlistInfo> adverlist;

	public List<InsAdverlistInfo> getAdverlist() {
		return adverlist;
	}

	public void setAdverlist(List<InsAdverlistInfo> adverlist) {
		this.adverlist = adverlist;
	}

	
}
