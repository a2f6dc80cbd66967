/*
 * Response whose single NoticeInfo object, not a list, is read from the reply's info key.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.NoticeInfo;
import com.google.api.client.util.Key;

public class GetNoticeRespone extends BasalResponse {
	@Key("info")
	protected NoticeInfo Info;

	public NoticeInfo getInfo() {
		return Info;
	}

	public void setInfo(NoticeInfo info) {
		Info = info;
	}

}
