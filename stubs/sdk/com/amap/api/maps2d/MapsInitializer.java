// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.MapsInitializer: keeps the application
// context the map classes need (MapView sets it when created; BitmapDescriptor reads it to decode
// resources).
package com.amap.api.maps2d;

import android.content.Context;

public final class MapsInitializer {

	private static Context context;

	private MapsInitializer() {
	}

	public static void initialize(Context ctx) {
		if (ctx != null)
			context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
	}

	public static Context getContext() {
		return context;
	}
}
