/*
 * Declares two callbacks for page scrolling: one for scroll-state changes and one for scroll
 * position with fraction and pixel offset.
 */
package com.welnelio.carmanager;

public abstract interface PageChangeListener
{
	public abstract void onPageScrollStateChanged(int state);

	public abstract void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
