// Stand-in for the AMap search SDK's com.amap.api.services.help.Tip: one input suggestion (a
// place name with the district it lies in).
package com.amap.api.services.help;

public class Tip {

	private final String name;
	private final String district;

	public Tip(String name, String district) {
		this.name = name;
		this.district = district;
	}

	public String getName() {
		return name;
	}

	public String getDistrict() {
		return district;
	}

	@Override
	public String toString() {
		return name;
	}
}
