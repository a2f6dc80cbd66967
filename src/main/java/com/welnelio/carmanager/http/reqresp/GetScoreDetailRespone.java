/*
 * Response holding one ScoreDetailInfo read from the reply's info key, with a plain getter and
 * setter.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.ScoreDetailInfo;
import com.google.api.client.util.Key;

public class GetScoreDetailRespone extends BasalResponse{
     
	@Key("info")
	protected ScoreDetailInfo Info;

	public ScoreDetailInfo getInfo() {
		return Info;
	}

	public void setInfo(ScoreDetailInfo info) {
		this.Info = info;
	}
	
	
}
