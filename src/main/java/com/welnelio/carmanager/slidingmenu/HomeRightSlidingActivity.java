/*
 * Base for home screens that puts the activity's content into a SlidingMenu run by a
 * MenuController, with the user menu fragment on the right. Lifecycle steps and key-up events are
 * forwarded to the controller after or before the superclass as each method shows. Every
 * setContentView overload ends in setContent, which both sets the view and registers it with the
 * controller.
 */
package com.welnelio.carmanager.slidingmenu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnelio.carmanager.MenuController;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SlidingMenuHost;
import com.welnelio.carmanager.SlidingRightFragment;
import com.welnelio.carmanager.base.BaseLocationActivity;

/**
 * 主页的基类：把界面内容放进滑动菜单，右侧菜单为用户菜单 SlidingRightFragment。
 * 菜单打开时返回键先关闭菜单。
 */
public class HomeRightSlidingActivity extends BaseLocationActivity implements SlidingMenuHost {

	private MenuController menuController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The controller must exist and run its onCreate before getSlidingMenu or
		// setBehindContentView use it below.
		menuController = new MenuController(this);
		menuController.onCreate(savedInstanceState);

		setBehindContentView(getLayoutInflater().inflate(R.layout.fragment_home_right_menu_content, null));
		SlidingMenu menu = getSlidingMenu();
		// Only RIGHT is accepted; SlidingMenu.setMode throws on any other value.
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setShadowDrawable(R.drawable.bg_slidingmenu_shadow);
		menu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
		// The fragment is committed only after the behind layout is set, since its container must
		// already be in place.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new SlidingRightFragment()).commit();
	}

	/** 打开右侧用户菜单 */
	public void openUserMenu() {
		showMenu();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		menuController.onPostCreate(savedInstanceState);
	}

	@Override
	public View findViewById(int id) {
		// Views of the activity win; otherwise the controller's views are searched, and null comes
		// back if neither has the id.
		View v = super.findViewById(id);
		if (v != null) {
			return v;
		}
		return menuController.findViewById(id);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		menuController.onSaveInstanceState(outState);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with no parent drops the layout's root params; the next overload supplies
		// MATCH_PARENT instead.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		setContent(view, params);
	}

	@Override
	public void setContent(View view, ViewGroup.LayoutParams layoutParams) {
		// Calls the base activity's setContentView, not the overrides here, which would loop back
		// into setContent.
		super.setContentView(view, layoutParams);
		menuController.registerAboveContentView(view, layoutParams);
	}

	@Override
	public void setBehindContentView(View view) {
		menuController.setBehindContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return menuController.getSlidingMenu();
	}

	@Override
	public void toggleMenu() {
		menuController.toggle();
	}

	@Override
	public void showContent() {
		menuController.showContent();
	}

	@Override
	public void showMenu() {
		menuController.showMenu();
	}

	@Override
	public void showSecondaryMenu() {
		menuController.showSecondaryMenu();
	}

	@Override
	public void setBehindOffset(int slidingMenuOffset) {
		getSlidingMenu().setBehindOffset(slidingMenuOffset);
	}

	@Override
	public void setSlidingEnabled(boolean b) {
		menuController.setSlidingActionBarEnabled(b);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The controller sees the key first; when it consumes it, the default handling is skipped.
		if (menuController.onKeyUp(keyCode, event)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
