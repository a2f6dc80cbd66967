/*
 * Builds a SlidingMenu by hand, with a counting Button as its menu and an empty FrameLayout as its
 * content, and checks the open and close cycle. Toggle scrolls the content's parent to width − 60,
 * and a tap near the right edge reaches the button. A tap near the left edge closes the menu and
 * scrolls back to 0.
 */
package com.welnelio.carmanager.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welnelio.carmanager.slidingmenu.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The right menu opens over a toggle, takes taps while open, and a tap on the content closes it. */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

	@Test
	public void toggleOpensMenuAndTapOnContentClosesIt() {
		SlidingMenu menu = new SlidingMenu(RuntimeEnvironment.getApplication());
		// A one-element array lets the anonymous listener change a count that the test reads
		// later.
		final int[] menuClicks = new int[1];
		Button menuButton = new Button(RuntimeEnvironment.getApplication());
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuClicks[0]++;
			}
		});
		menu.setMenu(menuButton);
		menu.setContent(new FrameLayout(RuntimeEnvironment.getApplication()));
		menu.setBehindOffset(60);
		WidgetTestSupport.show(menu);
		View above = (View) menu.getContent().getParent();

		menu.toggle();
		WidgetTestSupport.idle(1000);
		assertTrue(menu.isMenuShowing());
		// With a width of 480, for example, the parent is scrolled by 420 and only the left 60 px
		// of the content stay on screen. That is why x = 10 lands on the content and x = width −
		// 10 lands on the menu.
		assertEquals(menu.getWidth() - 60, above.getScrollX());

		tap(menu, menu.getWidth() - 10);
		assertEquals(1, menuClicks[0]);

		tap(menu, 10);
		WidgetTestSupport.idle(1000);
		assertFalse(menu.isMenuShowing());
		assertEquals(0, above.getScrollX());
	}

	private static void tap(View view, float x) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 100, 0));
		WidgetTestSupport.idle(100);
	}
}
