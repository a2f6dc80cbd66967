/*
 * Draws a rounded-edge-free horizontal bar whose length is a fraction of the view's width,
 * followed by the count as text. setParcent turns a total and count into a clamped fraction and
 * the label, then asks for a redraw. onMeasure sizes the height from the text size, and onDraw
 * keeps room on the right for the label so it stays inside the view when the bar is full.
 */
package com.welnelio.carmanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal bar filled to count / total with the count written after the fill. With no total
 * (0 or less) each count fills a tenth of the bar.
 */
public class PercentView extends View {

	/**
	 * Divisor used when no total is given: a count of 3 gives 0.3 of the bar, and 12 gives 1.2,
	 * which is clamped to a full bar.
	 */
	private static final int COUNT_SCALE = 10;

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float fraction;
	private String text = "";

	public PercentView(Context context) {
		this(context, null);
	}

	public PercentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setColor(Color.parseColor("#ff8a00"));
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics()));
	}

	public void setParcent(int total, int count) {
		// With a total, 2 of 8 gives 0.25. A negative count or total-based value below 0 is
		// clamped to 0 on the next line.
		float value = total > 0 ? (float) count / total : (float) count / COUNT_SCALE;
		fraction = Math.max(0f, Math.min(1f, value));
		text = String.valueOf(count);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// One and a half text heights leaves space around the label; resolveSize still lets an
		// exact or smaller height spec win.
		int minHeight = (int) (textPaint.getTextSize() * 1.5f);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(minHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Label width plus half a text size is held back from the bar. With a width of 300, a
		// label of 20 and a text size of 24, the space left is 268, so a fraction of 0.5 draws 134
		// pixels.
		float textWidth = textPaint.measureText(text) + textPaint.getTextSize() / 2;
		float barWidth = (getWidth() - textWidth) * fraction;
		// The bar fills the middle half of the view's height.
		canvas.drawRect(0, getHeight() / 4f, barWidth, getHeight() * 3 / 4f, barPaint);
		// ascent is negative, so this places the text's vertical middle at the view's middle.
		float baseline = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2;
		// The label starts a quarter text size after the bar's end.
		canvas.drawText(text, barWidth + textPaint.getTextSize() / 4, baseline, textPaint);
	}
}
