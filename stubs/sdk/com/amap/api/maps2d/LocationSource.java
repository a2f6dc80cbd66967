// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.LocationSource: what feeds the map's
// my-location layer. The map calls activate once both setLocationSource and
// setMyLocationEnabled(true) are set, and deactivate when my-location is turned off or the map is
// destroyed.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

	void activate(OnLocationChangedListener listener);

	void deactivate();

	public interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}
