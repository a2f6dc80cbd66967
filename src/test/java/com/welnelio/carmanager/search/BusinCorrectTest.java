/*
 * Checks the business correction screen for seeded business 1001. A submit with no text keeps the
 * screen open. A submit with text closes the screen and shows the success toast. The toast helper
 * reads the app's own toast layout through its txt_toast view.
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.search.busin.BusinCorrectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: reporting wrong business data sends it and closes the screen; an empty report is refused. */
@RunWith(RobolectricTestRunner.class)
public class BusinCorrectTest {

	@Test
	public void correctionIsSentAndScreenCloses() {
		App app = SearchTestSupport.startNearPeoplesSquare();
		Intent intent = new Intent(app, BusinCorrectActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", "1001");
		final BusinCorrectActivity activity = Robolectric.buildActivity(BusinCorrectActivity.class,
				intent).setup().get();

		// With the text box still empty the submit must be refused, which the test sees as the
		// screen not finishing.
		activity.findViewById(R.id.btn_submit_correct).performClick();
		assertFalse(activity.isFinishing());

		((EditText) activity.findViewById(R.id.edtxt_correct)).setText("电话已经换了");
		activity.findViewById(R.id.btn_submit_correct).performClick();
		// Finishing follows the correction request, so the test idles until the activity is
		// finishing.
		assertTrue(AppHost.idleUntil(() -> activity.isFinishing()));
		// Compares the toast text with the app's success string, not with a literal.
		assertEquals(app.getString(R.string.correct_success), latestToast());
	}

	private static String latestToast() {
		Toast toast = ShadowToast.getLatestToast();
		// Returns null when no toast was shown, so the equality check fails instead of throwing
		// NullPointerException.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString();
	}
}
