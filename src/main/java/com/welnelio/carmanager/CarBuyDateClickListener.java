/*
 * Confirm handler for the purchase-date dialog: reads the picker, writes the formatted date into
 * the activity and its buy-date view, copies it into the car and closes the dialog.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.view.View;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.widget.datepicker.DatePicker;

public class CarBuyDateClickListener implements View.OnClickListener{
	
	final CarDetailActivity activity;
    private final Dialog dialog;
    private final DatePicker picker;

    public CarBuyDateClickListener(CarDetailActivity activity,
    		DatePicker picker,
            Dialog dialog) {
        this.activity =activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    	// The picker month is zero-based, so 1 is added; month index 2 and day 5 give the text
    	// 3月5日.
    	CarDetailActivity.setPickedDate(activity,picker.getYear() + "年"
                + (picker.getMonth() + 1) + "月"
                + picker.getDayOfMonth() + "日");
    	// Parses and re-renders the text using the pattern yyyy年MM月dd日 before it is shown.
    	CarDetailActivity.setPickedDate(activity,TimeFormatter.format(
    			CarDetailActivity.getPickedDate(activity), "yyyy年MM月dd日"));
        CarDetailActivity.getBuyDateView(activity).setTextColor(activity
                .getResources().getColor(R.color.text_color_dark_gray));

        CarDetailActivity.getBuyDateView(activity).setText(CarDetailActivity.getPickedDate(activity));
        // Reads the date back from the view's text, so it must follow the setText call above.
        CarDetailActivity.getCarInfo(activity).setCar_buydate(CarDetailActivity.getBuyDateText(activity));
        dialog.dismiss();
    }

}
