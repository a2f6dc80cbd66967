/*
 * Builds a paged notice request for UrlConfig.getNotice(); the constructor copies all five
 * arguments into public fields, in the order nowpage, pagesize, softver, channelid, messagetype.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetNoticeRequest extends BasalRequest<GetNoticeRespone> {
	public int nowpage;// 当前页
	public int pagesize;
	public String softver;// 当前版本
	public String channelid;
	public int messagetype;
	
	public GetNoticeRequest(int nowpage, int pagesize, String softver,
			String channelid, int messagetype) {
		super(GetNoticeRespone.class, UrlConfig.getNotice());
		this.nowpage = nowpage;
		this.pagesize = pagesize;
		this.softver = softver;
		this.channelid = channelid;
		this.messagetype = messagetype;
	}
}
