/*
 * Robolectric tests of pushed messages. push broadcasts an intent shaped like the push service's
 * message, with the JSON custom content in EXTRA_EXTRA, and idles the main looper so the receiver
 * runs. The first test opens MessageListActivity from the home screen. It checks that the pushed
 * message marks its tab unread, that a tap opens WebViewActivity with the pushed address and
 * stores the message as read, and that a later push shows at once. The other two check which web
 * address a link push and an order push open.
 */
package com.welnelio.carmanager.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.baidu.android.pushservice.PushConstants;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: the signed-in user's pushed messages, by tab, with unread marks; a tap reads and opens one. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

	/**
	 * Cache key under which the messages are stored: the user number followed by an extra name; it
	 * is read back to check the read flags.
	 */
	private static final String KEY = "13800000000com.welnelio.carmanager.EXTRA_MESSAGE";

	@Test
	public void pushedMessagesShowUnreadAndOpenOnTap() {
		AppHost.start();
		Application app = RuntimeEnvironment.getApplication();
		AppPreferences prefs = new AppPreferences(app);
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		push(app, "{\"pushType\":2,\"pushTitle\":\"保养提醒\",\"pushParamaters\":[\"http://127.0.0.1/m1\"],\"pushDescription\":\"d\"}");
		// Empties the application's queue of started activities, so the pages this push opened are
		// gone before the test starts its own.
		while (shadowOf(app).getNextStartedActivity() != null) {
			// the pages the push opened
		}

		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.idle(home.getRequestManager());
		home.findViewById(R.id.img_message).performClick();
		ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		MessageListActivity a = c.get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.img_unread_guanjia_recom).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.img_unread_guanjia_tips).getVisibility());

		ListView list = (ListView) a.findViewById(android.R.id.list);
		// A list that was never laid out has no child rows, so it is measured and laid out by hand
		// at 480x800 before rows are searched.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		View row = null;
		// Children without ll_content are skipped; the first child that has it is taken as the
		// message row.
		for (int i = 0; i < list.getChildCount() && row == null; i++) {
			if (list.getChildAt(i).findViewById(R.id.ll_content) != null) {
				row = list.getChildAt(i);
			}
		}
		long t = SystemClock.uptimeMillis();
		// A down and an up event 50 ms apart at the same point make a tap that goes through the
		// row's own touch handling.
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://127.0.0.1/m1", next.getStringExtra("url"));
		// The cached JSON must no longer hold any unread message, which proves the tapped one was
		// marked read.
		assertFalse(CacheHelper2.getInstance(app).get(KEY).contains("\"isMessageRead\":false"));

		// a push arriving while the list is open is shown at once
		push(app, "{\"pushType\":3,\"pushTitle\":\"新\",\"pushParamaters\":[\"u\"],\"pushDescription\":\"d\"}");
		// Type 3 lands on the tips tab, whose unread mark was asserted hidden before this push.
		assertEquals(View.VISIBLE, a.findViewById(R.id.img_unread_guanjia_tips).getVisibility());
	}

	@Test
	public void linkPushOpensAnHttpsAddressAsGiven() {
		AppHost.start();
		Application app = RuntimeEnvironment.getApplication();
		push(app, "{\"pushType\":0,\"pushTitle\":\"活动\",\"pushParamaters\":[\"https://127.0.0.1/a\"],\"pushDescription\":\"d\"}");
		assertEquals("https://127.0.0.1/a", openedWebPage(app));
	}

	@Test
	public void orderPushOpensTheServersPageOfAWebOrder() {
		AppHost.start();
		Application app = RuntimeEnvironment.getApplication();
		new AppPreferences(app).setUserNo("13800000000");
		// The home screen's cached orders hold one whose detail is a server page (subtype 5).
		CacheHelper2.getInstance(app).put("13800000000",
				"{\"orders\":{\"serviceOrders\":[{\"order_id\":\"G100\",\"order_sub_type\":5,\"order_state\":1}]}}");
		push(app, "{\"pushType\":18,\"pushTitle\":\"订单\",\"pushParamaters\":[\"G100\"],\"pushDescription\":\"d\"}");
		String url = openedWebPage(app);
		// The server base is read from a system property, so the check holds whatever port the
		// server uses.
		assertTrue(url, url.startsWith(System.getProperty("carmanager.server")) && url.contains("getGuohuView?id=G100&"));
	}

	/** Address given to the last web page that the pushes opened. */
	private static String openedWebPage(Application app) {
		Intent web = null;
		// Walks the whole queue and keeps the last WebViewActivity intent, because a push may
		// start other activities before the web page.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
			if (WebViewActivity.class.getName().equals(i.getComponent().getClassName())) {
				web = i;
			}
		}
		return web.getStringExtra("url");
	}

	/** Delivers a push to the app's receiver as the push service does. */
	private static void push(Application app, String customContent) {
		Intent intent = new Intent(PushConstants.ACTION_MESSAGE);
		intent.setPackage(app.getPackageName());
		intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING, "m");
		intent.putExtra(PushConstants.EXTRA_EXTRA, customContent);
		app.sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before push
		// returns.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
