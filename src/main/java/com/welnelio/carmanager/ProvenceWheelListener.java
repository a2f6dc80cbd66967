package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;

import com.welnelio.carmanager.car.ProvenceActivity;
import com.welnelio.carmanager.car.WheelView;

/**
 * Keeps the province the wheel settled on as the activity's result ("provence"); until the wheel
 * is moved the result is the first province.
 */
public class ProvenceWheelListener implements WheelView.OnWheelViewListener {
	final ProvenceActivity activity;

	public ProvenceWheelListener(ProvenceActivity activity) {
		this.activity = activity;
		// The result is set up front, so leaving without moving the wheel returns the first
		// province. Without items, no result is set.
		String[] items = activity.getIntent().getStringArrayExtra("items");
		if (items != null && items.length > 0) {
			onSelected(0, items[0]);
		}
	}

	@Override
	public void onSelected(int selectedIndex, String item) {
		// Each settle replaces the previous result.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("provence", item));
	}
}
