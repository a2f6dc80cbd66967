/*
 * Draws a scale step for ViewTransformerBuilder. It delegates to the builder's current drawer,
 * then scales the canvas about (pivotX, pivotY) by factors blended from eased progress.
 */
package com.welnelio.carmanager;

import android.graphics.Canvas;
import android.view.animation.Interpolator;

class ScaleTransformer implements CanvasDrawer {

	final ViewTransformerBuilder owner;
	ScaleTransformer(ViewTransformerBuilder viewTransformerBuilder, Interpolator interpolator, int fromX, int toX, int fromY, int toY, int pivotX, int pivotY)
    {
        owner = viewTransformerBuilder;
        this.interpolator = interpolator;
        fromScaleX = fromX;
        toScaleX = toX;
        fromScaleY = fromY;
        toScaleY = toY;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
	/**
	 * Scale factors are stored as ints, so only whole-number factors such as 1 or 2 can be given.
	 */
	private final int fromScaleX;
	private final int fromScaleY;
	private final Interpolator interpolator;
	private final int pivotX;
	private final int pivotY;
	private final int toScaleX;
	private final int toScaleY;
	
	
	@Override
	public void draw(Canvas canvas, float progress) {
        owner.drawable.draw(canvas, progress);
        float value = interpolator.getInterpolation(progress);
        // From 1, to 2 and value 0.25 gives 2 + (1 - 2) * 0.25 = 1.75; value 0 yields the to
        // factors.
        canvas.scale(toScaleX + (fromScaleX - toScaleX) * value, toScaleY
                + (fromScaleY - toScaleY) * value, pivotX, pivotY);
		
	}

}
