// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.BitmapDescriptorFactory: makes
// marker images from a drawable resource, a bitmap, or the default pin.
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class BitmapDescriptorFactory {

	public static final float HUE_RED = 0.0f;
	public static final float HUE_GREEN = 120.0f;

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return bitmap == null ? null : new BitmapDescriptor(bitmap);
	}

	public static BitmapDescriptor defaultMarker() {
		return defaultMarker(HUE_RED);
	}

	/** A plain pin of the given hue (0..360), 24 x 36 pixels, its tip at the bottom centre. */
	public static BitmapDescriptor defaultMarker(float hue) {
		Bitmap bitmap = Bitmap.createBitmap(24, 36, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.HSVToColor(new float[] { hue, 0.85f, 0.9f }));
		Path pin = new Path();
		pin.moveTo(12, 36);
		pin.lineTo(2, 14);
		pin.lineTo(22, 14);
		pin.close();
		canvas.drawPath(pin, paint);
		canvas.drawCircle(12, 12, 11, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(12, 12, 4, paint);
		return new BitmapDescriptor(bitmap);
	}
}
