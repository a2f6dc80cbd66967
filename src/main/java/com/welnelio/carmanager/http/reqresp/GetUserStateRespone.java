/*
 * Response holding one UserStateInfo read from the reply's info key, with a plain getter and
 * setter.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.UserStateInfo;
import com.google.api.client.util.Key;

public class GetUserStateRespone extends BasalResponse {
       @Key("info")
		protected UserStateInfo Info;

		public UserStateInfo getInfo() {
			return Info;
		}

		public void setInfo(UserStateInfo info) {
			this.Info = info;
		}
	
}
