/*
 * Drives the feedback screen against the backend that AppHost starts. One test types text, presses
 * tijiao and waits for the screen to finish with the success toast. The other types only spaces
 * and expects the please_input_feedback toast while the screen stays open.
 */
package com.welnelio.carmanager.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: feedback is sent to the server; empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	@Test
	public void sendsFeedbackAndFinishes() {
		AppHost.start();
		final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edit_context_bw)).setText("首页加载很快");
		activity.findViewById(R.id.tijiao).performClick();

		// The send succeeded once the activity starts finishing; assertTrue fails if the wait ends
		// first.
		assertTrue(AppHost.idleUntil(() -> activity.isFinishing()));
		assertEquals(activity.getString(R.string.sucess_feedback), latestToastText());
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		AppHost.start();
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edit_context_bw)).setText("   ");
		activity.findViewById(R.id.tijiao).performClick();

		// This is checked right after the click without idling the host, so the refusal has to
		// happen during the click itself.
		assertEquals(activity.getString(R.string.please_input_feedback), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	/** Text of the latest app toast (ToastUtils shows its own layout). */
	private static String latestToastText() {
		android.widget.Toast toast = ShadowToast.getLatestToast();
		// Gives null when no toast was shown, so the assertion then fails on a mismatch instead of
		// a NullPointerException.
		return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString();
	}
}
