/*
 * Base for the app's screens. It forces portrait, puts a custom title view into the
 * ActionBarSherlock bar, and sets up the shared app, context, resources and preference fields. The
 * home icon finishes the activity. Subclasses may switch to a cancel-style title with
 * setupCancelActionBar, and title changes are mirrored into whichever custom view holds txt_title.
 * initConfiguration resolves the current city into a code and loads its Configuration row into a
 * static field shared by all screens.
 */
package com.welnelio.carmanager.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.welnelio.carmanager.App;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.NetworkChecker;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.EventLogger;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.CloseClickListener3;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CityDatabase;

import java.util.List;

import org.litepal.crud.DataSupport;

public abstract class BaseActivity extends BaseSpiceActivity {

	/**
	 * 日志输出标志
	 */
	public final String logTag = LogUtil.getTag(getClass());

	protected Resources resources;

	protected int resumeCount = 0;

	public App app;

	public Context context;

	private boolean customTitleMode = false;

	public static Configuration currentConfiguration;

	public AppPreferences prefs;

	/**
	 * Writes only into a txt_title TextView of the current custom view, so it serves both the
	 * default and the cancel title layouts and does nothing when no custom view is set.
	 */
	private void setTitleText(CharSequence title) {
		View customTitle = getSupportActionBar().getCustomView();
		if (customTitle != null) {
			View txtTitle = customTitle.findViewById(R.id.txt_title);
			if (txtTitle instanceof TextView) {
				((TextView) txtTitle).setText(title);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏

		ActionBar actionBar = getSupportActionBar();
		// 添加所有展示模式
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		// 启用ActionBar app icon 返回图标
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ic_title_back);

		// 显示自定义标题
		actionBar.setDisplayShowCustomEnabled(true);
		// 自定义标题文本
		View customTitle = getLayoutInflater().inflate(
				R.layout.actionbar_comm_title_custom_txt, null);
		((TextView) customTitle.findViewById(R.id.txt_title))
				.setText(getTitle());
		actionBar.setCustomView(customTitle, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
		// These fields are set last, so subclasses must call super.onCreate before using app,
		// context or prefs.
		app = (App) getApplication();
		context = this;
		resources = getResources();
		prefs = new AppPreferences(context);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Both branches return true, so the menu is always shown; the only difference is the
		// disabled placeholder item added outside custom title mode.
		if (!customTitleMode) {
			// 非自定义标题模式时，添加一个空的菜单项
			menu.add("").setEnabled(false).setShowAsAction(2);
			return true;
		}
		// 自定义标题模式，不添加菜单项
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		/** 点击ActionBar app icon **/
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		EventLogger.onPause(context);
		super.onPause();
	}

	@Override
	protected void onPostResume() {
		EventLogger.onResume(context);
		super.onPostResume();
		resumeCount++;
		// resumeCount is 1 after the first resume, so the offline toast can appear only then; on
		// the second resume it is 2 and nothing is shown.
		if (!NetworkChecker.isNetworkAvailable(context) && resumeCount < 2) {
			ToastUtils.showToastText(context, "网络连接失败,请检查网络！");
		}
	}

	// 获取当前城市配置
	public void initConfiguration() {
		String code; // 城市代码
		// A selected city takes precedence over the located one; a null selected city is not equal
		// to "", so it is passed through and then falls to the default code below.
		if (!"".equals(prefs.getSelectedCity())) {
			cityCode = prefs.getSelectedCity();
		} else {
			cityCode = prefs.getLocationCity();
		}
		// 获取城市编码
		if (cityCode == null || cityCode.length() == 0) {
			code = "310000"; // 默认城市代码
			prefs.setStrCode(code);
		} else {
			code = CityDatabase.getCityCode(context, cityCode);
			prefs.setStrCode(code);
		}
		// 根据城市代码获取当前配置
		List<Configuration> currentConfigurations = DataSupport
				.where("cityFullCode = ?", code).find(Configuration.class);

		// With no matching row, currentConfiguration keeps whatever an earlier call stored, or
		// stays null.
		if (currentConfigurations.size() != 0) {
			currentConfiguration = currentConfigurations.get(0);
		}
	}

	private String cityCode;

	protected void hideDefaultActionBar() {
		// The flag stops onCreateOptionsMenu from adding its placeholder to menus built
		// afterwards, and disabling the home button means the back icon no longer finishes the
		// activity.
		customTitleMode = true;
		ActionBar actionBar = getSupportActionBar();

		// 移除所有展示模式
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		// 禁用ActionBar app icon
		actionBar.setHomeButtonEnabled(false);
	}

	protected void setupCancelActionBar() {
		hideDefaultActionBar();
		ActionBar actionBar = getSupportActionBar();

		// 显示自定义标题
		actionBar.setDisplayShowCustomEnabled(true);
		// 自定义标题 左侧取消导航样式
		View customTitle = getLayoutInflater().inflate(
				R.layout.actionbar_comm_left_cancel, null);
		customTitle.findViewById(R.id.txt_cancel).setOnClickListener(
				new CloseClickListener3(this));

		((TextView) customTitle.findViewById(R.id.txt_title))
				.setText(getTitle());
		actionBar.setCustomView(customTitle, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));

	}

	@Override
	public void setTitle(int titleId) {
		// The title is read back with getTitle after super resolves the resource, so the custom
		// title shows the resolved text.
		super.setTitle(titleId);
		setTitleText(getTitle());
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		setTitleText(getTitle());
	}

}
