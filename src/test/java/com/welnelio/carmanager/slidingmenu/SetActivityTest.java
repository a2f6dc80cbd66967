package com.welnelio.carmanager.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings from the side menu: the update row asks the server for a new version; the rating row opens the rating screen. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	@Test
	public void updateRowChecksTheVersionWithTheServer() throws Exception {
		AppHost.start();
		MainActivity home = AppHost.home();
		home.findViewById(R.id.sliding_set).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		final SetActivity set = Robolectric.buildActivity(SetActivity.class, next).setup().get();

		set.findViewById(R.id.gengxin_layout).performClick();
		AppHost.idle(set.getRequestManager());
		// The stand-in's answer: no newer version, which the app tells the user.
		assertEquals(set.getString(R.string.nonew_version), latestToastText());

		set.findViewById(R.id.pingfen_layout).performClick();
		assertEquals(PingFenActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
	}

	/** Text of the latest app toast (ToastUtils shows its own layout). */
	private static String latestToastText() {
		android.widget.Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString();
	}
}
