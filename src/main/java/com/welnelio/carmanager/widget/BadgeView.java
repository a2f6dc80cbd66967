package com.welnelio.carmanager.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.welnelio.carmanager.R;

/**
 * A small count badge: white text centred on the bg_badge shape.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context) {
		this(context, null);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// These run after the XML attributes are applied, so they replace any background, text
		// colour or gravity set in layout.
		setBackgroundResource(R.drawable.bg_badge);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}
}
