/*
 * Shows the two entries of carTypes on a wheel with offset 1 and reports wheel changes to a
 * CarTypeWheelListener built with this activity.
 */
package com.welnelio.carmanager.car;

import android.app.Activity;
import android.os.Bundle;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.CarTypeWheelListener;

import java.util.Arrays;

public class WheelDialogActivity extends Activity {
	String[] carTypes = {"小型汽车", "大型汽车"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_dialog_layout);
		WheelView wheelView = (WheelView) findViewById(R.id.wheel_dialog);

		wheelView
				.setOffset(1);
		wheelView.setItems(Arrays.asList(carTypes));
		wheelView.setOnWheelViewListener(new CarTypeWheelListener(this));
	}
}
