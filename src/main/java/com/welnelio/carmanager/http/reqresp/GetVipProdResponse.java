/*
 * Response holding the VipProdInfo list read from the reply's info key into a public field that
 * the accessors also wrap.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.VipProdInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetVipProdResponse extends BasalResponse {
        @Key(value="info")
		public List<VipProdInfo>  info;

		public List<VipProdInfo> getInfo() {
			return info;
		}

		public void setInfo(List<VipProdInfo> info) {
			this.info = info;
		}
        
}
