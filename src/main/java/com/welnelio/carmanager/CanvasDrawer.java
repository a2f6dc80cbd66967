/*
 * Declares a drawing hook that receives a Canvas and one float value.
 */
package com.welnelio.carmanager;

import android.graphics.Canvas;

public interface CanvasDrawer {
	void draw(Canvas canvas, float f);
}
