package com.welnelio.carmanager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnelio.carmanager.slidingmenu.SlidingMenu;

/**
 * The sliding-menu part of an activity (the activity forwards to it): onCreate builds the menu,
 * setContentView / setBehindContentView give it content and menu, onPostCreate puts it into the
 * window and reopens the menu if it was open, Back closes an open menu.
 */
public class MenuController {
	/**
	 * Keys in the saved instance state; renaming them loses the restored open state.
	 */
	private static final String KEY_OPEN = "SlidingActivityHelper.open";
	private static final String KEY_SECONDARY = "SlidingActivityHelper.secondary";

	private final Activity activity;
	SlidingMenu host;
	private View viewAbove;
	private View viewBehind;
	private boolean onPostCreateCalled;
	private boolean enableSlide;

	public MenuController(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Must run before setBehindContentView, which hands the menu to host.
	 */
	public void onCreate(Bundle savedInstanceState) {
		host = (SlidingMenu) LayoutInflater.from(activity).inflate(R.layout.layout_sliding_menu_main, null);
	}

	public void onPostCreate(Bundle savedInstanceState) {
		// Both the content view and the menu view are required before the menu is put into the
		// window.
		if (viewBehind == null || viewAbove == null) {
			throw new IllegalStateException(
					"setBehindContentView must be called in onCreate in addition to setContentView.");
		}
		// From here on, setSlidingActionBarEnabled throws.
		onPostCreateCalled = true;
		// SLIDING_WINDOW slides the whole window, action bar included; SLIDING_CONTENT slides only
		// the content.
		host.attachToActivity(activity, enableSlide ? SlidingMenu.SLIDING_WINDOW : SlidingMenu.SLIDING_CONTENT);
		boolean open = savedInstanceState != null && savedInstanceState.getBoolean(KEY_OPEN);
		boolean secondary = savedInstanceState != null && savedInstanceState.getBoolean(KEY_SECONDARY);
		// Posted so the menu is reopened only after onPostCreate has returned.
		new Handler().post(new MenuToggleTask(this, open, secondary));
	}

	/** Whether the action bar slides with the content; only before onPostCreate. */
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
		if (onPostCreateCalled) {
			throw new IllegalStateException("enableSlidingActionBar must be called in onCreate.");
		}
		enableSlide = slidingActionBarEnabled;
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_OPEN, host.isMenuShowing());
		// Always saved as false, so a secondary menu is never restored as open.
		outState.putBoolean(KEY_SECONDARY, false);
	}

	/** Call from the activity's setContentView overrides with the view it was given. */
	public void registerAboveContentView(View view, ViewGroup.LayoutParams params) {
		viewAbove = view;
	}

	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
		viewBehind = view;
		host.setMenu(viewBehind);
	}

	/** Looks the id up in the menu and content. */
	public View findViewById(int id) {
		// Null before onCreate.
		return host == null ? null : host.findViewById(id);
	}

	public SlidingMenu getSlidingMenu() {
		return host;
	}

	public void toggle() {
		host.toggle();
	}

	public void showContent() {
		host.showContent();
	}

	public void showMenu() {
		host.showMenu();
	}

	public void showSecondaryMenu() {
		host.showSecondaryMenu();
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back only closes an open menu and consumes the key. Otherwise the activity handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK && host.isMenuShowing()) {
			showContent();
			return true;
		}
		return false;
	}
}
