/*
 * Robolectric test of the settings screen reached from the home screen's side menu. The update row
 * must end with a new CustomAlertDialog that offers the new version. The rating row, with a market
 * activity registered for the market intent, must open this app's market page and raise the user's
 * score on the server by 10.
 */
package com.welnelio.carmanager.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Settings from the side menu: the update row asks the server for a new version; the rating row rates the app. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	@Test
	public void updateRowOffersTheNewVersionAndRatingOpensTheMarket() throws Exception {
		AppHost.start();
		MainActivity home = AppHost.home();
		home.findViewById(R.id.sliding_set).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		SetActivity set = Robolectric.buildActivity(SetActivity.class, next).setup().get();

		// The dialogs shown so far are counted, so the offer must be a new dialog and the last one
		// shown.
		int before = ShadowDialog.getShownDialogs().size();
		set.findViewById(R.id.gengxin_layout).performClick();
		AppHost.idle(set.getRequestManager());
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		Dialog offer = shown.get(shown.size() - 1);
		assertTrue(shown.size() > before && offer instanceof CustomAlertDialog);
		assertEquals("发现新版本，是否下载安装", String.valueOf(((CustomAlertDialog) offer).message));

		// The rating row opens the app's page in the market app and earns the user its points.
		new AppPreferences(set).setUserNo("13800000000");
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + set.getPackageName()));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "market.example";
		store.activityInfo.name = "Store";
		// Without a resolver for this exact intent, the screen finds no market app, shows a toast
		// instead and sends no score.
		shadowOf(set.getPackageManager()).addResolveInfoForIntent(market, store);
		// The score is read from the server before and after the tap, so only the difference of 10
		// is checked.
		String state = AppHost.post("jsonData/getUserState", "userno=13800000000");
		set.findViewById(R.id.pingfen_layout).performClick();
		assertEquals(market.getData(), shadowOf(set).getNextStartedActivity().getData());
		AppHost.idle(set.getRequestManager());
		assertEquals(score(state) + 10, score(AppHost.post("jsonData/getUserState", "userno=13800000000")));
	}

	private static int score(String userState) {
		// Takes the first "score" number in the JSON reply; when none is found, the assert fails
		// with the whole reply as its message.
		Matcher m = Pattern.compile("\"score\":(\\d+)").matcher(userState);
		assertTrue(userState, m.find());
		return Integer.parseInt(m.group(1));
	}
}
