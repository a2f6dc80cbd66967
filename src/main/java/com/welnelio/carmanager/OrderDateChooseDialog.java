/*
 * A dialog with three wheels for picking an order day, hour and minute. Construction only sets the
 * cancel behaviour; onCreate inflates the layout, and initWheels then builds the option arrays,
 * preselects entries that match an optional start date and wires the listeners. A day change
 * rebuilds the hour options and an hour change rebuilds the minute options, through
 * package-visible fields shared with the adapters and listeners. Scroll flags hold these rebuilds
 * back until a scroll ends, and the confirm and cancel listeners read the current wheel indices
 * and call the callbacks set through the chained setters.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welnelio.carmanager.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrderDateChooseDialog extends Dialog {
	private final String logTag = LogUtil.getTag(getClass());

	/**
	 * Set only by the Activity constructors; when it is present, the wheel area is sized to 80% of
	 * the display width.
	 */
	private Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindButtons must run after setContentView because it looks up the wheel and button views
		// in this layout.
		setContentView(R.layout.layout_dialog_order_up_date_choose);

		bindButtons();
	}

	/**
	 * Optional date whose day, hour and minute are preselected on the wheels; null leaves each
	 * wheel at its starting item.
	 */
	private Calendar selectedDate;

	public OrderDateChooseDialog(Activity activity, int theme) {
		this(activity, theme, null);
	}

	public OrderDateChooseDialog(Activity activity, int theme, Calendar date) {
		super(activity, theme);
		this.activity = activity;
		this.selectedDate = date;

		initDialog();
	}

	public OrderDateChooseDialog(Context context) {
		// Uses the AlertDialog style, whereas createForContext passes OrderUpDateChooseDialog.
		this(context, R.style.AlertDialog);
	}

	public OrderDateChooseDialog(Context context, int theme) {
		this(context, theme, null);
	}

	public OrderDateChooseDialog(Context context, int theme, Calendar date) {
		super(context, theme);
		this.selectedDate = date;

		initDialog();
	}

	public static OrderDateChooseDialog createForActivity(Activity activity,
			Calendar date) {
		return new OrderDateChooseDialog(activity,
				R.style.OrderUpDateChooseDialog, date);
	}

	public static OrderDateChooseDialog createForContext(Context context) {
		return new OrderDateChooseDialog(context,
				R.style.OrderUpDateChooseDialog);
	}

	private void initDialog() {
		// The back key can cancel the dialog, but a touch outside it cannot.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	private void bindButtons() {
		// The wheels are set up first, so dayWheel, hourWheel and minuteWheel are assigned before
		// either button can be clicked.
		initWheels();

		findViewById(R.id.btn_positive).setOnClickListener(new ConfirmClickListener(this));

		findViewById(R.id.btn_negative).setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * Optional callbacks used by the confirm and cancel listeners; each may be null.
	 */
	OnClickListener positiveListener;
	OnClickListener negativeListener;

	DateSelectedListener dateSelectedListener;

	public OrderDateChooseDialog setPositiveListener(OnClickListener listener) {
		this.positiveListener = listener;
		return this;
	}

	public OrderDateChooseDialog setDateSelectedListener(
			DateSelectedListener dateSelectedListener) {
		this.dateSelectedListener = dateSelectedListener;
		return this;
	}

	public OrderDateChooseDialog setNegativeListener(OnClickListener listener) {
		this.negativeListener = listener;
		return this;
	}

	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;
	Calendar[] minuteOptions;

	private void initWheels() {
		View wheelView = findViewById(R.id.layout_wheel_view);
		if (activity != null) {
			// For example, a display 1080 pixels wide gives the wheel area a width of 864.
			int width = (int) (0.8 * activity.getWindowManager()
					.getDefaultDisplay().getWidth());
			wheelView.setLayoutParams(new LinearLayout.LayoutParams(width,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}

		dayWheel = (WheelView) findViewById(R.id.day);
		hourWheel = (WheelView) findViewById(R.id.time);

		minuteWheel = (WheelView) findViewById(R.id.minute);

		dayWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		dayWheel.setWheelForeground(R.drawable.wheel_val_holo);
		dayWheel.setShadowColor(0, 0, 0);
		dayWheel.setVisibleItems(3);

		hourWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		hourWheel.setWheelForeground(R.drawable.wheel_val_holo);
		hourWheel.setShadowColor(0, 0, 0);
		hourWheel.setVisibleItems(3);

		minuteWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		minuteWheel.setWheelForeground(R.drawable.wheel_val_holo);
		minuteWheel.setShadowColor(0, 0, 0);
		minuteWheel.setVisibleItems(3);

		// dayOptions must be filled before the adapter is attached, because the adapter reads its
		// count and labels from this field.
		dayOptions = buildDayOptions();
		dayWheel.setViewAdapter(new DayWheelAdapter(this, getContext()));

		// The hours and minutes are built from the first available time unless a preselected day
		// matches.
		Calendar calendar = nextAvailableTime();
		if (selectedDate != null) {
			// Only the day of month is compared. The seven options are consecutive days and so
			// have distinct day numbers, which means at most one of them can match; with no match,
			// the wheel's current item stays unchanged.
			int index = selectedDate.get(Calendar.DAY_OF_MONTH);
			for (int i = 0; i < dayOptions.length; i++) {
				if (index == dayOptions[i].get(Calendar.DAY_OF_MONTH)) {
					dayWheel.setCurrentItem(i);
					// The hour and minute lists are then built from this entry; for any day after
					// the first it holds midnight.
					calendar = dayOptions[i];
					break;
				}
			}
		}

		hourOptions = buildHourOptions(calendar);
		hourWheel.setViewAdapter(new HourWheelAdapter(this, getContext()));
		if (selectedDate != null) {
			int index = selectedDate.get(Calendar.HOUR_OF_DAY);
			for (int i = 0; i < hourOptions.length; i++) {
				// Hour entries carry today's date, so only HOUR_OF_DAY is compared.
				if (index == hourOptions[i].get(Calendar.HOUR_OF_DAY)) {
					hourWheel.setCurrentItem(i);
					break;
				}
			}
		}

		minuteOptions = buildMinuteOptions(calendar);
		minuteWheel.setViewAdapter(new MinuteWheelAdapter(this, getContext()));
		if (selectedDate != null) {
			int index = selectedDate.get(Calendar.MINUTE);
			for (int i = 0; i < minuteOptions.length; i++) {
				if (index == minuteOptions[i].get(Calendar.MINUTE)) {
					minuteWheel.setCurrentItem(i);
					break;
				}
			}
		}

		// The listeners are added only after the preselection above, so those setCurrentItem calls
		// cannot trigger rebuilds that would replace the hour and minute lists.
		dayWheel.addChangingListener(new DayWheelChangeListener(this));

		dayWheel.addScrollingListener(new DayWheelScrollListener(this));

		// The minute wheel gets no listeners; only its index is read when the user confirms.
		hourWheel.addChangingListener(new HourWheelChangeListener(this));
		hourWheel.addScrollingListener(new HourWheelScrollListener(this));
	}

	/**
	 * dayOptions, hourOptions and minuteOptions are indexed by wheel position and read directly by
	 * the adapters and the click listeners, so each array is replaced before its new adapter is
	 * set.
	 */
	Calendar[] dayOptions;
	/**
	 * dayScrolling and hourScrolling are set by the scroll listeners while a wheel is being
	 * dragged, and the change listeners skip their rebuild while the flag is true.
	 */
	boolean dayScrolling;

	Calendar[] hourOptions;
	boolean hourScrolling;

	/**
	 * Replaces the hour options for the given day and binds a fresh adapter. The current index is
	 * kept while it is still in range; otherwise the wheel is reset to the first hour with
	 * animation, so for example index 10 with only 5 new options becomes 0.
	 */
	void updateHourWheel(Calendar time) {
		hourOptions = buildHourOptions(time);
		hourWheel.setViewAdapter(new HourWheelAdapter(this, getContext()));
		if (hourWheel.getCurrentItem() >= hourOptions.length) {
			hourWheel.setCurrentItem(0, true);
		}
	}

	/**
	 * Replaces the minute options and binds a fresh adapter, keeping the current index when it is
	 * in range and otherwise resetting to the first entry with animation.
	 */
	void updateMinuteWheel(Calendar time) {
		minuteOptions = buildMinuteOptions(time);
		minuteWheel.setViewAdapter(new MinuteWheelAdapter(this, getContext()));
		if (minuteWheel.getCurrentItem() >= minuteOptions.length) {
			minuteWheel.setCurrentItem(0, true);
		}
	}

	/**
	 * Lists the whole hours from a start hour up to 21 inclusive. Each entry is a new Calendar for
	 * now with only its hour changed.
	 */
	private Calendar[] buildHourOptions(Calendar time) {
		List<Calendar> times = new ArrayList<Calendar>();

		Calendar next = Calendar.getInstance(Locale.CHINA);
		next.setTimeInMillis(time.getTimeInMillis());
		// From minute 30 onward the list starts one hour earlier: 14:40 gives 13 through 21 (nine
		// entries), while 14:10 gives 14 through 21 (eight entries).
		if (next.get(Calendar.MINUTE) < 30) {
			next.set(Calendar.HOUR_OF_DAY, next.get(Calendar.HOUR_OF_DAY));
		} else {
			next.set(Calendar.HOUR_OF_DAY, next.get(Calendar.HOUR_OF_DAY) - 1);
		}

		// Early hours are raised to 9, so midnight from a later day gives 9 through 21, which is
		// thirteen entries.
		if (next.get(Calendar.HOUR_OF_DAY) < 9) {
			next.set(Calendar.HOUR_OF_DAY, 9);
		}

		// If the start hour is already past 21, the loop never runs and the result is empty.
		while (next.get(Calendar.HOUR_OF_DAY) <= 21) {
			Calendar hour = Calendar.getInstance(Locale.CHINA);
			hour.set(Calendar.HOUR_OF_DAY, next.get(Calendar.HOUR_OF_DAY));

			// After 21 the hour becomes 22, which ends the loop.
			next.set(Calendar.HOUR_OF_DAY, next.get(Calendar.HOUR_OF_DAY) + 1);

			times.add(hour);
		}

		Calendar[] result = new Calendar[times.size()];

		LogUtil.d(logTag, "times.length = %s", result.length);

		times.toArray(result);

		return result;
	}

	/**
	 * Always produces 60 entries. Each one is a Calendar for now whose minute is the given minute
	 * plus i.
	 */
	private Calendar[] buildMinuteOptions(Calendar time) {
		List<Calendar> times = new ArrayList<Calendar>();

		Calendar next = Calendar.getInstance(Locale.CHINA);
		next.setTimeInMillis(time.getTimeInMillis());
		next.set(Calendar.MINUTE, next.get(Calendar.MINUTE) - 0);

		for (int i = 0; i < 60; i++) {
			Calendar minute = Calendar.getInstance(Locale.CHINA);
			// Values above 59 roll into the next hour under the lenient Calendar, so starting at
			// minute 45 the MINUTE field runs 45 to 59 and then 0 to 44.
			minute.set(Calendar.MINUTE, next.get(Calendar.MINUTE) + i);
			times.add(minute);
		}

		Calendar[] result = new Calendar[times.size()];
		times.toArray(result);
		return result;
	}

	/**
	 * Builds seven consecutive days that begin at the next available time. The first day keeps
	 * that time, and the others start at midnight.
	 */
	private Calendar[] buildDayOptions() {
		Calendar[] days = new Calendar[7];

		for (int i = 0; i < days.length; i++) {
			Calendar day = nextAvailableTime();
			// The lenient Calendar carries day overflow into the next month, so the 30th plus 3 in
			// a 31-day month becomes the 2nd.
			day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) + i);

			if (i > 0) {
				// Midnight makes buildHourOptions raise the start to 9, which offers the full
				// range of hours on later days.
				day.set(Calendar.HOUR_OF_DAY, 0);
				day.set(Calendar.MINUTE, 0);
				day.set(Calendar.SECOND, 0);
			}

			days[i] = day;
		}

		return days;
	}

	/**
	 * Rounds up to the next hour when more than 30 minutes past, and moves to the next day at
	 * hour 9 after hour 20.
	 */
	private Calendar nextAvailableTime() {
		Calendar current = Calendar.getInstance(Locale.CHINA);
		// Exactly 30 minutes past does not round. For example, 20:31 becomes 21:31, which the next
		// check moves to 9:31 on the following day, keeping the minutes.
		if (current.get(Calendar.MINUTE) > 30) {
			current.set(Calendar.HOUR_OF_DAY,
					current.get(Calendar.HOUR_OF_DAY) + 1);
		}

		if (current.get(Calendar.HOUR_OF_DAY) > 20) {
			current.set(Calendar.DAY_OF_MONTH,
					current.get(Calendar.DAY_OF_MONTH) + 1);
			current.set(Calendar.HOUR_OF_DAY, 9);
		}
		return current;
	}

	/**
	 * Moves the current time into the 9 to 20 hour range without touching any wheel: 22:15 becomes
	 * 9:15 on the next day, 7:05 becomes 9:05, and the minutes are never rounded.
	 */
	public static Calendar defaultStartTime() {
		Calendar startTime = Calendar.getInstance(Locale.CHINA);
		if (startTime.get(Calendar.HOUR_OF_DAY) > 20) {
			startTime.set(Calendar.DAY_OF_MONTH, startTime
					.get(Calendar.DAY_OF_MONTH) + 1);
			startTime.set(Calendar.HOUR_OF_DAY, 9);
		} else if (startTime.get(Calendar.HOUR_OF_DAY) < 9) {
			startTime.set(Calendar.HOUR_OF_DAY, 9);
		}

		return startTime;
	}
}
