/*
 * Contract for a screen that owns a SlidingMenu. It exposes the menu, shows the content or the
 * primary or secondary menu, and toggles the menu. It also sets the behind and content views, the
 * behind offset and whether sliding is enabled.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.ViewGroup;

import com.welnelio.carmanager.slidingmenu.SlidingMenu;

public interface SlidingMenuHost {
	public abstract SlidingMenu getSlidingMenu();

	public abstract void toggleMenu();

	public abstract void showContent();

	public abstract void showMenu();

	public abstract void showSecondaryMenu();

	public abstract void setBehindContentView(View view);

	public abstract void setContent(View view, ViewGroup.LayoutParams layoutParams);

	public abstract void setBehindOffset(int slidingMenuOffset);

	public abstract void setSlidingEnabled(boolean b);
}
