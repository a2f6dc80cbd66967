/*
 * Combines two drawers by drawing the builder's current drawer and then the wrapped one, on the
 * same canvas with the same progress, so canvas changes made by the first apply to the second.
 */
package com.welnelio.carmanager;

import android.graphics.Canvas;

class WrapTransformer implements CanvasDrawer
{
	final ViewTransformerBuilder owner;
	private final CanvasDrawer wrapped;

	WrapTransformer(ViewTransformerBuilder viewTransformerBuilder, CanvasDrawer drawer)
	{
		this.owner = viewTransformerBuilder;
		wrapped = drawer;
	}

	@Override
	public void draw(Canvas canvas, float progress)
	{
		this.owner.drawable.draw(canvas, progress);
	    this.wrapped.draw(canvas, progress);
	}
}
