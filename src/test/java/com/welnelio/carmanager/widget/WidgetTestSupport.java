package com.welnelio.carmanager.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Shared bits of the widget tests: a shown activity, finger moves, letting time pass. */
final class WidgetTestSupport {
	private WidgetTestSupport() {
	}

	static Activity show(View content) {
		// A plain activity hosts the view so it gets measured and laid out.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(content);
		// Lets the layout pass run before tests read sizes.
		idle(100);
		return activity;
	}

	static void idle(long millis) {
		// Advances the paused main looper's clock and runs the tasks due by then, animations
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A slow vertical drag (a second a step) from y0 to y1 at x, held before lifting: no fling. */
	static void drag(View view, float x, float y0, float y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten equal steps; 300 to 185 moves 11.5 px each.
			float y = y0 + (y1 - y0) * i / 10;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// Held still for two seconds, then lifted 10 ms later, so the release speed is near zero.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 12000, MotionEvent.ACTION_MOVE, x, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 12010, MotionEvent.ACTION_UP, x, y1, 0));
	}
}
