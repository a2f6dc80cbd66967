/*
 * Seeds preferences with a logged-in user and opens the account screen. It presses the logout
 * button and confirms the dialog. A fresh AppPreferences then reads back what logout wrote: the
 * login flag, user number and VIP type are reset, and the screen finishes.
 */
package com.welnelio.carmanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: log out from the account screen; the saved user is cleared, so later requests carry no userno. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	@Before
	public void loggedIn() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setLoggedOn(true);
		prefs.setUserNo("13800000000");
		// The nickname and VIP type 2 give logout values to clear; only the VIP type is checked
		// afterwards.
		prefs.setNickname("演示车主");
		prefs.setVipType(2);
	}

	@Test
	public void logoutClearsUser() {
		UserInformationActivity a = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
		a.findViewById(R.id.unlogon).performClick();
		// The latest dialog is the confirmation the button just opened; the cast fails if some
		// other dialog type shows instead.
		CustomAlertDialog dialog = (CustomAlertDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_positive).performClick();
		AppPreferences prefs = new AppPreferences(a);
		assertFalse(prefs.isLoggedOn());
		assertEquals("", prefs.getUserNo());
		assertEquals(0, prefs.getVipType());
		assertTrue(a.isFinishing());
	}
}
