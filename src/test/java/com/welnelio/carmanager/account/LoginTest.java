/*
 * Robolectric tests of logging in. Each test starts the app host, builds LoginActivity, types a
 * user number and password into its two custom fields and clicks the login button. A correct
 * password must finish the screen with RESULT_OK, store the logged-on flag, user number and
 * nickname with an empty stored password, and start UserInformationActivity. A wrong password must
 * leave the screen open and the user logged out.
 */
package com.welnelio.carmanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.view.CustomEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: log in with the butler account; the profile is saved, the cars fetched, the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void host() {
		AppHost.start();
	}

	private LoginActivity login(String user, String password) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((CustomEditText) a.findViewById(R.id.user_name)).getEditText().setText(user);
		((CustomEditText) a.findViewById(R.id.password)).getEditText().setText(password);
		a.findViewById(R.id.login_in).performClick();
		return a;
	}

	@Test
	public void loginSavesUserAndOpensAccount() {
		LoginActivity a = login("13800000000", "123456");
		// The idleUntil result is asserted, so the test fails here unless the activity reaches
		// isFinishing.
		assertTrue(AppHost.idleUntil(a::isFinishing));
		AppPreferences prefs = new AppPreferences(a);
		assertTrue(prefs.isLoggedOn());
		assertEquals("13800000000", prefs.getUserNo());
		assertEquals("演示车主", prefs.getNickname());
		// The password itself is not kept on the device.
		assertEquals("", prefs.getPassword());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(UserInformationActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordKeepsUserLoggedOut() {
		LoginActivity a = login("13800000000", "wrong");
		// A failed login never finishes the screen, so this idles the request manager instead of
		// waiting on a condition.
		AppHost.idle(a.getRequestManager());
		assertFalse(a.isFinishing());
		assertFalse(new AppPreferences(a).isLoggedOn());
	}
}
