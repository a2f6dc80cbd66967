// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.LatLngBounds: the rectangle
// between a south-west and a north-east corner, with its Builder.
package com.amap.api.maps2d.model;

public final class LatLngBounds {

	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		if (southwest == null || northeast == null)
			throw new IllegalArgumentException("southwest and northeast must not be null");
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public static Builder builder() {
		return new Builder();
	}

	public boolean contains(LatLng point) {
		return point != null && point.latitude >= southwest.latitude
				&& point.latitude <= northeast.latitude
				&& point.longitude >= southwest.longitude
				&& point.longitude <= northeast.longitude;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LatLngBounds))
			return false;
		LatLngBounds other = (LatLngBounds) o;
		return southwest.equals(other.southwest) && northeast.equals(other.northeast);
	}

	@Override
	public int hashCode() {
		return 31 * southwest.hashCode() + northeast.hashCode();
	}

	@Override
	public String toString() {
		return "southwest=" + southwest + " northeast=" + northeast;
	}

	public static final class Builder {
		private double south = Double.POSITIVE_INFINITY;
		private double north = Double.NEGATIVE_INFINITY;
		private double west = Double.POSITIVE_INFINITY;
		private double east = Double.NEGATIVE_INFINITY;

		public Builder include(LatLng point) {
			if (point != null) {
				south = Math.min(south, point.latitude);
				north = Math.max(north, point.latitude);
				west = Math.min(west, point.longitude);
				east = Math.max(east, point.longitude);
			}
			return this;
		}

		public LatLngBounds build() {
			if (south > north)
				throw new IllegalStateException("no included points");
			return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
		}
	}
}
