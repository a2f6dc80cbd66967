/*
 * Response holding GetViolationsDetialInfo items from the reply's info key, with accessors and a
 * toString that prints them.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.GetViolationsDetialInfo;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * 查询交费记录
 */
public class GetPayRecordsRespone extends BasalResponse{
	  @Key("info")
	  public List<GetViolationsDetialInfo>  illeDetialInfo;

	/**
	 * Returns the stored list itself, which is null when the reply has no info key.
	 */
	public List<GetViolationsDetialInfo> getInfo() {
		return illeDetialInfo;
	}

	public void setInfo(List<GetViolationsDetialInfo> illeDetialInfo) {
		this.illeDetialInfo = illeDetialInfo;
	}

	@Override
	public String toString() {
		return "GetPayRecordsRespone[illeDetialInfo=" + illeDetialInfo + "]";
	}
	  
	 
}
