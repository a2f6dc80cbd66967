/*
 * Holds a title and a snippet per instance, but the AMapLocation is a static field, so each
 * constructor call replaces the location that every instance and toString see.
 */
package com.welnelio.carmanager;

import com.amap.api.location.AMapLocation;

public class MyLocationInfo {
	public static AMapLocation aMapLocation;
	public String title;
	public String snippet;

	public MyLocationInfo(AMapLocation aMapLocation) {
		this.aMapLocation = aMapLocation;
	}

	public MyLocationInfo(AMapLocation aMapLocation, String title,
			String snippet) {
		super();
		this.aMapLocation = aMapLocation;
		this.title = title;
		this.snippet = snippet;
	}

	@Override
	public String toString() {
		return "MyLocationInfo [aMapLocation=" + aMapLocation + ", title=" + title + ", snippet=" + snippet + "]";
	}
	

}
