package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;

import com.welnelio.carmanager.car.WheelDialogActivity;
import com.welnelio.carmanager.car.WheelView;

/**
 * Keeps the plate type the wheel settled on as the activity's result ("carno_type").
 */
public class CarTypeWheelListener implements WheelView.OnWheelViewListener {
	final WheelDialogActivity activity;

	public CarTypeWheelListener(WheelDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int selectedIndex, String item) {
		// Each settle overwrites the result, so the caller gets the last selection when the dialog
		// closes.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("carno_type", item));
	}
}
