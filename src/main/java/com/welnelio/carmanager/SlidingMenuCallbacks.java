/*
 * Declares hooks for a sliding menu. They decide whether a child view can scroll in a direction
 * for a given dx and x, and which modes allow swiping or touch. They also give the behind view's
 * offset and margins, report page-scroll progress, and draw the behind content, shadow and menu
 * fade.
 */
package com.welnelio.carmanager;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.welnelio.carmanager.slidingmenu.CustomViewBehind;

public interface SlidingMenuCallbacks {
	public boolean canChildScrollRight(View v, int dx, int x);

	public boolean isSwipeEnabledMode(int mode);

	public int getBehindOffset(CustomViewBehind cv, View v);

	public boolean canChildScrollForward(View v, int dx, int x);

	public int getBehindMarginRight(CustomViewBehind cv, View v);

	public int getBehindMarginLeft(CustomViewBehind cv, View v);

	public boolean canChildScrollLeft(View v, int dx, int x);

	public void onPageScrolled(int position, int positionOffsetPixels,
			CustomViewBehind cv, float f);

	public boolean isTouchModeAllowed(int mode);

	public void drawBehindContent(Canvas canvas, int i, CustomViewBehind cv,
			View v);

	public void drawShadow(Canvas canvas, Drawable shadow, int i);

	public void drawMenuFade(View v, Canvas canvas, float f);
}
