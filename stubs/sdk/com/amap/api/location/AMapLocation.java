// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation: a fix (an
// android.location.Location) with the city it lies in. Made by LocationManagerProxy, the
// device stand-in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private String city;
	private String adCode;

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/** Administrative code of the city, e.g. "310000". */
	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	@Override
	public String toString() {
		return "AMapLocation[" + getProvider() + " " + getLatitude() + "," + getLongitude()
				+ " acc=" + getAccuracy() + " city=" + city + " adCode=" + adCode + "]";
	}
}
