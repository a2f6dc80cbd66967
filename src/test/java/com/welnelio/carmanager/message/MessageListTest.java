package com.welnelio.carmanager.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: the signed-in user's cached push messages, by tab, with unread marks; a tap reads and opens one. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

	private static final String KEY = "13800000000com.welnelio.carmanager.EXTRA_MESSAGE";

	@Test
	public void cachedMessagesShowUnreadAndOpenOnTap() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		CacheHelper2 cache = CacheHelper2.getInstance(RuntimeEnvironment.getApplication());
		cache.put(KEY, "[{\"pushType\":2,\"pushTitle\":\"保养提醒\",\"pushParamaters\":[\"http://127.0.0.1/m1\"],"
				+ "\"pushDescription\":\"d\",\"pdate\":2000,\"isMessageRead\":false},"
				+ "{\"pushType\":3,\"pushTitle\":\"年检\",\"pushParamaters\":[\"http://127.0.0.1/m2\"],"
				+ "\"pushDescription\":\"d\",\"pdate\":1000,\"isMessageRead\":true}]");

		ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class).setup();
		MessageListActivity a = c.get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.img_unread_guanjia_recom).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.img_unread_guanjia_tips).getVisibility());

		ListView list = (ListView) a.findViewById(android.R.id.list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		View row = null;
		for (int i = 0; i < list.getChildCount() && row == null; i++) {
			if (list.getChildAt(i).findViewById(R.id.ll_content) != null) {
				row = list.getChildAt(i);
			}
		}
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://127.0.0.1/m1", next.getStringExtra("url"));
		assertFalse(cache.get(KEY).contains("\"isMessageRead\":false"));

		// a push arriving while the list is open is shown at once
		cache.put(KEY, cache.get(KEY).replaceFirst("^\\[", "[{\"pushType\":3,\"pushTitle\":\"新\",\"pushParamaters\":[\"u\"],"
				+ "\"pushDescription\":\"d\",\"pdate\":3000,\"isMessageRead\":false},"));
		a.sendBroadcast(new Intent(MessageListActivity.ACTION_UPDATE_MESSAGE));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.img_unread_guanjia_tips).getVisibility());
	}
}
