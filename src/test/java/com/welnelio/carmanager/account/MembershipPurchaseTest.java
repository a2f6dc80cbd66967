package com.welnelio.carmanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 22: VIP packages come from the server; an unpaid Alipay answer buys nothing. */
@RunWith(RobolectricTestRunner.class)
public class MembershipPurchaseTest {

	@Test
	public void unpaidOrderDoesNotReachSuccess() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		final MembershipPurchaseActivity activity = Robolectric.buildActivity(MembershipPurchaseActivity.class).setup().get();

		final View twelve = activity.findViewById(R.id.layout_twelve_month);
		assertTrue(AppHost.idleUntil(() -> twelve.getVisibility() == View.VISIBLE));
		assertTrue(twelve.isSelected());

		activity.findViewById(R.id.button_member_purchase).performClick();
		activity.findViewById(R.id.open).performClick();
		final String failure = activity.getString(R.string.string_purchase_failure);
		assertTrue(AppHost.idleUntil(() -> failure.equals(latestToastText())));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	/** Text of the latest app toast (ToastUtils shows its own layout). */
	private static String latestToastText() {
		android.widget.Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString();
	}
}
