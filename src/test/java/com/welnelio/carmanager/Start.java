package com.welnelio.carmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnelio.carmanager.account.FirstLaunchActivity;
import com.welnelio.carmanager.base.BaseSpiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start example (README: mvn -q test -Dtest=Start). It does the host's part (AppHost),
 * launches the manifest's MAIN/LAUNCHER activity, lets the app run to the screen it settles on
 * and prints each activity reached with the texts it shows: a first start (the guide, whose
 * start button leads home), then a later start (the city's ad counting down, then home).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Holds the controllers of every activity launched by run, so closeAll can tear them down
	 * before the next start.
	 */
	static final List<ActivityController<? extends Activity>> open = new ArrayList<ActivityController<? extends Activity>>();

	@Test
	public void start() throws Exception {
		AppHost.start();
		System.out.println("== first start");
		run(launcher());
		System.out.println("== later start");
		run(launcher());
	}

	/** The manifest's MAIN/LAUNCHER intent. */
	static Intent launcher() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Runs the app from the intent, following the activities it starts, to the screen it settles on. */
	static Activity run(Intent intent) throws Exception {
		// Closing what the previous run left open makes each run a fresh start of the app.
		closeAll();
		Activity activity = null;
		while (intent != null) {
			// Dialogs shown before this launch are counted, so only the ones this activity shows
			// get printed.
			int dialogsBefore = ShadowDialog.getShownDialogs().size();
			activity = launch(intent);
			settle(activity);
			System.out.println("activity: " + activity.getClass().getName());
			if (activity instanceof FirstLaunchActivity) {
				// the guide: show each page, then press the start button on the last
				ViewPager pager = (ViewPager) activity.findViewById(R.id.launchpager);
				List<?> pages = FirstLaunchActivity.getPageViews((FirstLaunchActivity) activity);
				for (int page = 0; page < pages.size(); page++) {
					pager.setCurrentItem(page, false);
					System.out.println("  page " + (page + 1) + ":");
					printTexts((View) pages.get(page));
				}
				// The click starts the next activity, and the loop picks it up as the next started
				// intent.
				activity.findViewById(R.id.launch_start).performClick();
			} else {
				printTexts(activity.getWindow().getDecorView());
				List<Dialog> shown = ShadowDialog.getShownDialogs();
				for (Dialog dialog : shown.subList(dialogsBefore, shown.size())) {
					if (dialog.isShowing()) {
						System.out.println("  dialog:");
						printTexts(dialog.getWindow().getDecorView());
					}
				}
			}
			// the newest start comes first; after startActivities the one on top, then, once it
			// has finished, the ones under it
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		return activity;
	}

	@SuppressWarnings("unchecked")
	static Activity launch(Intent intent) throws Exception {
		// The intent must name its component; the activity class is loaded by that name.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		open.add(controller);
		return controller.get();
	}

	/** The user leaves the app: the activities still open are paused, stopped and destroyed. */
	static void closeAll() {
		// Newest first, so each activity is closed before the one that started it.
		for (int i = open.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = open.get(i);
			controller.get().finish();
			controller.pause().stop().destroy();
		}
		open.clear();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper (timers, handlers) and waits for the activity's requests. */
	static void settle(Activity activity) {
		// At most ten rounds of 500 ms, which is 5 s of looper time. It stops early once the
		// activity is finishing.
		for (int i = 0; i < 10 && !activity.isFinishing(); i++) {
			if (activity instanceof BaseSpiceActivity) {
				AppHost.idle(((BaseSpiceActivity) activity).getRequestManager());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
	}

	/** Prints the texts of the visible TextViews and Buttons under the view. */
	static void printTexts(View view) {
		// An invisible view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("    " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
