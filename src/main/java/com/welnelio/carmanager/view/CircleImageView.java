/*
 * Draws its image through a circular clip centred in the view, using CENTER_CROP so the picture
 * fills the view before clipping.
 */
package com.welnelio.carmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is cropped to fill the view and clipped to a circle.
 */
public class CircleImageView extends ImageView {

	/**
	 * Reused and rebuilt on every draw, so size changes are picked up.
	 */
	private final Path circle = new Path();

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.reset();
		// The radius is half the shorter side: a 100 by 80 view gets a circle of radius 40 at (50,
		// 40).
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
				Path.Direction.CW);
		// Save and restore keep the clip limited to the image drawn by super.onDraw.
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
	}
}
