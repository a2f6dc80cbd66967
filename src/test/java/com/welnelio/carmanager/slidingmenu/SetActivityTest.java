package com.welnelio.carmanager.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Settings from the side menu: the update row asks the server for a new version; the rating row rates the app. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	@Test
	public void updateRowOffersTheNewVersionAndRatingIsSent() throws Exception {
		AppHost.start();
		MainActivity home = AppHost.home();
		home.findViewById(R.id.sliding_set).performClick();
		// The side menu's settings row starts SetActivity, built here from that intent.
		Intent next = shadowOf(home).getNextStartedActivity();
		SetActivity set = Robolectric.buildActivity(SetActivity.class, next).setup().get();

		// Counted first, so the assertion proves this click showed a new dialog.
		int before = ShadowDialog.getShownDialogs().size();
		set.findViewById(R.id.gengxin_layout).performClick();
		AppHost.idle(set.getRequestManager());
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The newest dialog is the last one in the list.
		Dialog offer = shown.get(shown.size() - 1);
		assertTrue(shown.size() > before && offer instanceof CustomAlertDialog);
		assertEquals("发现新版本，是否下载安装", String.valueOf(((CustomAlertDialog) offer).message));

		set.findViewById(R.id.pingfen_layout).performClick();
		PingFenActivity rate = Robolectric.buildActivity(PingFenActivity.class,
				shadowOf(set).getNextStartedActivity()).setup().get();
		// Each of the three rating groups gets its rating04 star.
		for (int rating : new int[] {R.id.rating_service, R.id.rating_facility, R.id.rating_science}) {
			rate.findViewById(rating).findViewById(R.id.rating04).performClick();
		}
		((EditText) rate.findViewById(R.id.edtxt_comment)).setText("好用");
		rate.findViewById(R.id.btn_submit_comment).performClick();
		// Sending is asynchronous; the screen finishing marks success.
		assertTrue(AppHost.idleUntil(rate::isFinishing));
		// The app's own toast layout, read through AppHost.
		assertEquals(rate.getString(R.string.comment_success), AppHost.latestToastText());
	}
}
