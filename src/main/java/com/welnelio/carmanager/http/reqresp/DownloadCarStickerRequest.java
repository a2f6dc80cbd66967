/*
 * Asks the car-sticker download URL for the given phoneNo, which is a field separate from the
 * inherited userno.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class DownloadCarStickerRequest extends BasalRequest<BasalResponse> {
	public String phoneNo;

	public DownloadCarStickerRequest(String phoneNo) {
		super(BasalResponse.class, UrlConfig.getDownloadCarSticker());
		this.phoneNo = phoneNo;
	}

}
