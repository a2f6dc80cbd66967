/*
 * Walks RegistActivity through its steps. Entering a phone number and requesting a code disables
 * the resend button. Entering BackendServer's verification code reveals step three. Matching
 * passwords then finish the flow, leaving a stored login and RESULT_OK. The second test enters a
 * wrong code and checks that step three stays hidden. After each click that sends a request, the
 * activity's request manager is idled so the answer is handled before the assertions.
 */
package com.welnelio.carmanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.backend.BackendServer;
import com.welnelio.carmanager.view.CustomEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: register with the SMS code, then the automatic login. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {

	/**
	 * Runs before each test, so every test works against a freshly started host.
	 */
	@Before
	public void host() {
		AppHost.start();
	}

	@Test
	public void registerWithSmsCodeLogsIn() {
		RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
		View reget = a.findViewById(R.id.reget);
		View yes = a.findViewById(R.id.yes_btn);
		((CustomEditText) a.findViewById(R.id.phone_num)).getEditText().setText("13900001111");
		assertTrue(reget.isEnabled());
		reget.performClick();
		AppHost.idle(a.getRequestManager());
		// Once the code request is answered, the resend button is disabled.
		assertFalse(reget.isEnabled());

		((EditText) a.findViewById(R.id.yanzhengma)).setText(BackendServer.VERI_CODE);
		// With a phone number and a code entered, the confirm button is enabled.
		assertTrue(yes.isEnabled());
		yes.performClick();
		AppHost.idle(a.getRequestManager());
		assertEquals(View.VISIBLE, a.findViewById(R.id.step_three).getVisibility());

		((CustomEditText) a.findViewById(R.id.password)).getEditText().setText("abc123");
		((CustomEditText) a.findViewById(R.id.password_confirm)).getEditText().setText("abc123");
		a.findViewById(R.id.regist_done).performClick();
		// Registration is followed by the automatic login; idleUntil keeps idling until the
		// activity finishes itself.
		assertTrue(AppHost.idleUntil(a::isFinishing));
		AppPreferences prefs = new AppPreferences(a);
		assertTrue(prefs.isLoggedOn());
		assertEquals("13900001111", prefs.getUserNo());
		// A positive user id shows the login stored an id from the server's answer.
		assertTrue(prefs.getUserId() > 0);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void wrongCodeStaysOnFirstStep() {
		RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
		((CustomEditText) a.findViewById(R.id.phone_num)).getEditText().setText("13900002222");
		a.findViewById(R.id.reget).performClick();
		AppHost.idle(a.getRequestManager());
		((EditText) a.findViewById(R.id.yanzhengma)).setText("000000");
		a.findViewById(R.id.yes_btn).performClick();
		AppHost.idle(a.getRequestManager());
		// Step three stays gone, so the flow did not move past the code check.
		assertEquals(View.GONE, a.findViewById(R.id.step_three).getVisibility());
	}
}
