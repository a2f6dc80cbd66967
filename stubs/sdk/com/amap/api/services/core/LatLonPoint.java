// Stand-in for the AMap search SDK's com.amap.api.services.core.LatLonPoint: a point in degrees
// as the search services take and give it, compared by value.
package com.amap.api.services.core;

public class LatLonPoint {

	private double latitude;
	private double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public LatLonPoint copy() {
		return new LatLonPoint(latitude, longitude);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LatLonPoint))
			return false;
		LatLonPoint other = (LatLonPoint) o;
		return Double.compare(latitude, other.latitude) == 0
				&& Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public int hashCode() {
		long a = Double.doubleToLongBits(latitude);
		long b = Double.doubleToLongBits(longitude);
		return 31 * (int) (a ^ (a >>> 32)) + (int) (b ^ (b >>> 32));
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
