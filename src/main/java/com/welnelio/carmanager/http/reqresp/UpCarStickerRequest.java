/*
 * Carries a send type, address, addressee, email and tel, together with the car number, frame
 * number and engine number, to the getUpCarSticker endpoint, and reads the reply as a plain
 * BasalResponse. The constructor takes its arguments in field order.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpCarStickerRequest extends BasalRequest<BasalResponse>{
	public int sendtype;
	public String address;
	public String addressee;
	public String email;
	public String tel;
	public String carno;
	public String frameno;
	public String engineno;
	public UpCarStickerRequest(int sendtype,String address,String addressee,String email,String tel,String carno,String frameno,String engineno){
		super(BasalResponse.class, UrlConfig.getUpCarSticker());
		this.sendtype = sendtype;
		this.address = address;
		this.addressee = addressee;
		this.email = email;
		this.tel = tel;
		this.carno = carno;
		this.frameno = frameno;
		this.engineno = engineno;
	}
}
