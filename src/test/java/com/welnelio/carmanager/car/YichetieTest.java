/*
 * The first test logs a user in, opens home and adds a car. It then follows the sticker row to
 * YichetieActivity and, through onClickPost, to YichetiePostActivity. There the car code must
 * match the DAO's default car and the left label must read 上海. After an address is typed and save
 * is tapped, the test polls for the dialog whose message starts with the delivery notice, confirms
 * it and expects the post screen to finish. The second test feeds a picked province through the
 * activity-result path and checks the label shows it.
 */
package com.welnelio.carmanager.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: the side menu's car-sticker row leads to the application, prefilled from the default car, sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class YichetieTest {

	@Test
	public void applicationPrefilledFromDefaultCarIsSent() throws Exception {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		prefs.setPhoneNumber("13800000000");
		MainActivity home = AppHost.home(); // loads the city configurations
		final CarDetailActivity add = Robolectric.buildActivity(CarDetailActivity.class).setup().get();
		((EditText) add.findViewById(R.id.car_pai_num)).setText("D13579");
		((EditText) add.findViewById(R.id.engine_num)).setText("E13579");
		((EditText) add.findViewById(R.id.car_frame)).setText("F13579");
		add.findViewById(R.id.right_text).performClick();
		// Waits until the save finishes the add screen, so the car is stored before the post form
		// reads the default car.
		assertTrue(AppHost.idleUntil(add::isFinishing));

		home.findViewById(R.id.sliding_yichetie).performClick();
		// Built from the intent home recorded, so YichetieActivity sees whatever extras home
		// passed.
		YichetieActivity intro = Robolectric.buildActivity(YichetieActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		intro.onClickPost(null);
		// onClickPost records a start for the post screen; that intent is replayed to build
		// YichetiePostActivity.
		Intent next = shadowOf(intro).getNextStartedActivity();
		final YichetiePostActivity post = Robolectric.buildActivity(YichetiePostActivity.class, next).setup().get();
		assertEquals(new CarInfoDao().findDefault(post).getCarno(),
				((EditText) post.findViewById(R.id.post_edit_carcode)).getText().toString());
		assertEquals("上海", ((TextView) post.findViewById(R.id.post_text_left)).getText().toString());
		((EditText) post.findViewById(R.id.post_edit_address)).setText("人民大道1号");
		post.findViewById(R.id.post_text_save).performClick();

		// Polls because the notice comes only after the server answers; each step checks for null,
		// since while waiting the latest dialog may be absent or lack a txt_message view.
		assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString().startsWith("移车贴将在5个工作日内")));
		Dialog done = ShadowDialog.getLatestDialog();
		done.findViewById(R.id.btn_positive).performClick();
		// Confirming the notice finishes the post screen at once, with no idling.
		assertTrue(post.isFinishing());
	}

	@Test
	public void pickingAProvinceWithoutCitiesShowsIt() {
		AppHost.start();
		// Built bare, with no intent from the intro screen.
		YichetiePostActivity post = Robolectric.buildActivity(YichetiePostActivity.class).setup().get();
		post.findViewById(R.id.post_text_left).performClick();
		// receiveResult hands the picker's intent back to the activity's result handling with
		// RESULT_OK and the province under the key provence.
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("provence", "河北"));
		// The label shows the province itself when it has no cities to pick from.
		assertEquals("河北", ((TextView) post.findViewById(R.id.post_text_left)).getText().toString());
	}
}
