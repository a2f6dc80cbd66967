// Stand-in for the AMap location SDK's com.amap.api.location.LocationManagerProxy: a location
// device. It reports the point in the system property "carmanager.location" ("lat,lng"; default
// a point in Shanghai, city code 310000) with the name and code of the nearest known city, on
// the looper of the thread that asked, first at once and then every minTime ms while a listener
// is registered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

	/** The setting that holds the device's point, "lat,lng". */
	public static final String LOCATION_PROPERTY = "carmanager.location";

	/** Known cities: name, city code, latitude, longitude of the centre. */
	private static final Object[][] CITIES = {
			{ "上海市", "310000", 31.230416, 121.473701 },
			{ "北京市", "110000", 39.904211, 116.407395 },
			{ "南京市", "320100", 32.060255, 118.796877 },
			{ "苏州市", "320500", 31.298886, 120.585316 },
			{ "杭州市", "330100", 30.274085, 120.155070 },
			{ "广州市", "440100", 23.129110, 113.264385 },
			{ "深圳市", "440300", 22.543099, 114.057868 }, };

	private final List<Request> requests = new ArrayList<Request>();
	private boolean gpsEnable;

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	public void setGpsEnable(boolean enable) {
		this.gpsEnable = enable;
	}

	public synchronized void requestLocationUpdates(String provider, long minTime,
			float minDistance, AMapLocationListener listener) {
		Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
		// minDistance is ignored here, unlike the SDK, which holds back updates until the device
		// has moved that far.
		Request request = new Request(new Handler(looper), provider, Math.max(minTime, 1000L),
				listener);
		requests.add(request);
		request.handler.post(request);
	}

	public synchronized void removeUpdates(AMapLocationListener listener) {
		for (int i = requests.size() - 1; i >= 0; i--) {
			Request r = requests.get(i);
			if (r.listener == listener) {
				r.cancel();
				requests.remove(i);
			}
		}
	}

	public synchronized void destroy() {
		for (Request r : requests) {
			r.cancel();
		}
		requests.clear();
	}

	/** The device's current fix. */
	AMapLocation currentFix(String provider) {
		double lat = (Double) CITIES[0][2];
		double lng = (Double) CITIES[0][3];
		String setting = System.getProperty(LOCATION_PROPERTY);
		if (setting != null && setting.trim().length() > 0) {
			String[] parts = setting.split(",");
			lat = Double.parseDouble(parts[0].trim());
			lng = Double.parseDouble(parts[1].trim());
		}
		Object[] city = CITIES[0];
		double best = Double.MAX_VALUE;
		for (Object[] c : CITIES) {
			double dLat = lat - (Double) c[2];
			double dLng = (lng - (Double) c[3]) * Math.cos(Math.toRadians(lat));
			double d = dLat * dLat + dLng * dLng;
			if (d < best) {
				best = d;
				city = c;
			}
		}
		AMapLocation fix = new AMapLocation(provider);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setAccuracy(gpsEnable ? 10f : 30f);
		fix.setTime(System.currentTimeMillis());
		fix.setCity((String) city[0]);
		fix.setAdCode((String) city[1]);
		return fix;
	}

	private final class Request implements Runnable {
		final Handler handler;
		final String provider;
		final long interval;
		final AMapLocationListener listener;
		private volatile boolean cancelled;

		Request(Handler handler, String provider, long interval, AMapLocationListener listener) {
			this.handler = handler;
			this.provider = provider;
			this.interval = interval;
			this.listener = listener;
		}

		void cancel() {
			cancelled = true;
			handler.removeCallbacks(this);
		}

		@Override
		public void run() {
			if (cancelled) {
				return;
			}
			listener.onLocationChanged(currentFix(provider));
			if (!cancelled) {
				handler.postDelayed(this, interval);
			}
		}
	}
}
