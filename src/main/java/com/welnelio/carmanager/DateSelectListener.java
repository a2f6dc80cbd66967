/*
 * Accepts a chosen time on BusinNoOrderActivity only when it lies strictly after the current
 * moment. The time is then stored, shown formatted and marked fixed; otherwise the
 * daodian_time_late toast appears and the previous time stays.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.orders.BusinNoOrderActivity;

import java.util.Calendar;

public class DateSelectListener implements DateSelectedListener {

    final BusinNoOrderActivity activity;

    public DateSelectListener(BusinNoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Calendar dateAndTime) {
        if(dateAndTime.getTimeInMillis() > System.currentTimeMillis()) {
            BusinNoOrderActivity.setReserveTime(activity, dateAndTime);
            // Formats the stored value, so the label shows what setReserveTime kept.
            BusinNoOrderActivity.getTimeText(activity).setText(TimeFormatter.formatTime(BusinNoOrderActivity.getReserveTime(activity).getTimeInMillis()));
            BusinNoOrderActivity.setTimeFixed(activity, true);
        } else {
            ToastUtils.showToast(BusinNoOrderActivity.getActivityContext(activity), R.string.daodian_time_late);
        }
    }
}
