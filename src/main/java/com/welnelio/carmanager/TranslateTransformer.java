/*
 * Draws a translation step for ViewTransformerBuilder. It delegates to the builder's current
 * drawer, then shifts the canvas by offsets blended from eased progress.
 */
package com.welnelio.carmanager;

import android.graphics.Canvas;
import android.view.animation.Interpolator;

class TranslateTransformer implements CanvasDrawer 
{
	private final int fromX;
	private final int fromY;
	private final Interpolator interpolator;
	final ViewTransformerBuilder owner;
	private final int toX;
	private final int toY;

	TranslateTransformer(ViewTransformerBuilder viewTransformerBuilder, Interpolator interpolator, int fromX, int toX, int fromY, int toY)
    {
        owner = viewTransformerBuilder;
        this.interpolator = interpolator;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

	@Override
	public void draw(Canvas canvas, float progress)
    {
		this.owner.drawable.draw(canvas, progress);
        float f = this.interpolator.getInterpolation(progress);
        // Offsets equal (toX, toY) at eased 0 and (fromX, fromY) at eased 1; fromX 0, toX 100 and
        // f 0.5 shift x by 50.
        canvas.translate(this.toX + (this.fromX - this.toX) * f, this.toY + f * (this.fromY - this.toY));
    }
}
