// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.CameraUpdate: a camera move made by
// CameraUpdateFactory, applied by AMap.moveCamera/animateCamera to the current camera and view
// size.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {

	interface Move {
		CameraPosition apply(CameraPosition current, int width, int height);
	}

	final Move move;

	CameraUpdate(Move move) {
		this.move = move;
	}
}
