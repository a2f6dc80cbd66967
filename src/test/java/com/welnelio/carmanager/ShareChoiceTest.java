/*
 * Drives one home screen through the share button twice. The first pass picks the ll_sms row in
 * the choice sheet and checks the view intent it starts. The second picks the ll_weixin row and
 * checks the stored share type and that the sheet is gone. The sheet is found by the tag LogUtil
 * builds from its class.
 */
package com.welnelio.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the side menu's share opens the choice sheet; SMS opens the messenger with the text, WeChat sends and keeps its score type. */
@RunWith(RobolectricTestRunner.class)
public class ShareChoiceTest {

	@Test
	public void sideMenuShareBySmsAndWeixin() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(org.robolectric.RuntimeEnvironment.getApplication());
		// The user is written before MainActivity is built, so it is in place from the activity's
		// first lifecycle calls.
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.idle(home.getRequestManager());

		home.findViewById(R.id.share).performClick();
		// DialogFragment.show commits its transaction asynchronously; without idling the main
		// looper, findFragmentByTag would still return null.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(LogUtil.getTag(ShareChoiceFragment.class));
		assertNotNull(sheet);
		sheet.getDialog().findViewById(R.id.ll_sms).performClick();
		AppHost.idle(home.getRequestManager());
		// getNextStartedActivity pops the newest recorded start; the messenger intent carries its
		// text in the sms_body extra, which must include the download link.
		Intent sms = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains("http://app.example/dl"));

		home.findViewById(R.id.share).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Looked up again by tag rather than reusing the earlier reference, since each click may
		// show a new instance.
		sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(LogUtil.getTag(ShareChoiceFragment.class));
		sheet.getDialog().findViewById(R.id.ll_weixin).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The ll_weixin click stores the value 4 as the share type before the sheet goes away.
		assertEquals(4, prefs.getWeixinType());
		assertNull(home.getSupportFragmentManager().findFragmentByTag(LogUtil.getTag(ShareChoiceFragment.class)));
	}
}
