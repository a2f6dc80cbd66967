/*
 * Draws a rotation step for ViewTransformerBuilder. It first delegates to the drawer its builder
 * currently holds, then rotates the canvas about a fixed pivot by an angle interpolated from
 * progress.
 */
package com.welnelio.carmanager;

import android.graphics.Canvas;
import android.view.animation.Interpolator;

class RotateTransformer implements CanvasDrawer
{
	private final int fromDegrees;
	private final Interpolator interpolator;
	final ViewTransformerBuilder owner;
	private final int pivotX;
	private final int pivotY;
	private final int toDegrees;

	RotateTransformer(ViewTransformerBuilder viewTransformerBuilder, Interpolator interpolator, int fromRotation, int toRotation, int pivotX, int pivotY)
    {
        owner = viewTransformerBuilder;
        this.interpolator = interpolator;
        fromDegrees = fromRotation;
        toDegrees = toRotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

	@Override
	public void draw(Canvas canvas, float progress)
	{
		this.owner.drawable.draw(canvas, progress);
        float x = interpolator.getInterpolation(progress);
        // The angle is toDegrees at eased 0 and fromDegrees at eased 1; from 0, to 90 and x = 0.5
        // gives 45 degrees.
        canvas.rotate(toDegrees + (fromDegrees - toDegrees) * x, pivotX, pivotY);
    }
}
