/*
 * Violation query that sends carno, city_code, car_code and carengine to
 * UrlConfig.getCarIllegality(). The setParser override only forwards to BasalRequest, so parsing
 * behaviour comes from the base class.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetCarViolationsRequest extends
		BasalRequest<GetCarViolationsRespone> {
	public String carno;
	public String city_code;
	public String car_code;
	public String carengine;

	public GetCarViolationsRequest(String carno, String city_code, String car_code,String carengine) {
		super(GetCarViolationsRespone.class, UrlConfig.getCarIllegality());
		this.carno = carno;
		this.city_code = city_code;
		this.car_code = car_code;
		this.carengine=carengine;
	}

	@Override
	public void setParser(boolean parser) {
		super.setParser(parser);
	}

}
