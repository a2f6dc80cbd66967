// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener: like the real
// one it extends android.location.LocationListener and adds the AMap fix callback.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
