/*
 * Puts a WheelView with ten text items and three visible rows into a shown layout and drags it up
 * by 2.3 row heights. It then checks that the wheel settles on item 2 and that the listeners
 * record one start, one change per item passed and one end, in that order.
 */
package com.welnelio.carmanager.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.welnelio.carmanager.OnWheelChangedListener;
import com.welnelio.carmanager.OnWheelScrollListener;
import com.welnelio.carmanager.TextWheelAdapter;
import com.welnelio.carmanager.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The wheel settles on the item dragged to the middle and reports the change and the scroll. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	@Test
	public void dragUpTwoItemsSettlesOnThirdAndReports() {
		Context context = RuntimeEnvironment.getApplication();
		final List<String> events = new ArrayList<String>();
		WheelView wheel = new WheelView(context, null);
		wheel.setViewAdapter(new TextWheelAdapter(context, android.R.layout.simple_list_item_1, 0) {
			@Override
			public int getItemsCount() {
				return 10;
			}

			@Override
			public CharSequence getItemText(int index) {
				return "item " + index;
			}
		});
		wheel.setVisibleItems(3);
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView w, int oldValue, int newValue) {
				events.add(oldValue + ">" + newValue);
			}
		});
		wheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView w) {
				events.add("start");
			}

			@Override
			public void onScrollingFinished(WheelView w) {
				events.add("end");
			}
		});
		FrameLayout frame = new FrameLayout(context);
		frame.addView(wheel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		WidgetTestSupport.show(frame);
		// The row height comes from the laid-out height split over three visible rows. A 150 px
		// wheel, for example, gives 50, so the drag runs from 300 to 185.
		int itemHeight = wheel.getHeight() / 3;

		// Two items and a bit up: the wheel rounds to the nearest item.
		WidgetTestSupport.drag(wheel, 10, 300, 300 - 2.3f * itemHeight);
		// Advances the main looper by a second so the wheel can settle before the checks.
		WidgetTestSupport.idle(1000);

		assertEquals(2, wheel.getCurrentItem());
		// One change per item passed (0>1, then 1>2) sits between a single start and a single end.
		assertEquals("[start, 0>1, 1>2, end]", events.toString());
	}
}
