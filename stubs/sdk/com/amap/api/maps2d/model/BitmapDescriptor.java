// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.BitmapDescriptor: the image of
// a marker, from a bitmap or from a drawable resource (decoded when first needed).
package com.amap.api.maps2d.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.amap.api.maps2d.MapsInitializer;

public final class BitmapDescriptor {

	private Bitmap bitmap;
	private final int resourceId;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.resourceId = 0;
	}

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	/** The image, or null when a resource can't be decoded (or no map has been created yet). */
	public Bitmap getBitmap() {
		if (bitmap == null && resourceId != 0) {
			Context context = MapsInitializer.getContext();
			if (context != null) {
				bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
				if (bitmap == null) {
					Drawable drawable = context.getResources().getDrawable(resourceId);
					int w = Math.max(1, drawable.getIntrinsicWidth());
					int h = Math.max(1, drawable.getIntrinsicHeight());
					bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
					drawable.setBounds(0, 0, w, h);
					drawable.draw(new Canvas(bitmap));
				}
			}
		}
		return bitmap;
	}

	public int getWidth() {
		Bitmap b = getBitmap();
		return b == null ? 0 : b.getWidth();
	}

	public int getHeight() {
		Bitmap b = getBitmap();
		return b == null ? 0 : b.getHeight();
	}
}
