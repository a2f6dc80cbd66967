/*
 * Shows the strings passed in the intent's "items" extra on a wheel inside a dialog-style screen.
 * Wheel changes go to ProvenceWheelListener, and taps on the empty area go to
 * ProvenceClickListener. The panel runs a short slide animation in onCreate, and onStart schedules
 * DelayedShowTask 150 ms later.
 */
package com.welnelio.carmanager.car;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.AnimationType;
import com.welnelio.carmanager.AnimationHelper;
import com.welnelio.carmanager.ProvenceWheelListener;
import com.welnelio.carmanager.ProvenceClickListener;
import com.welnelio.carmanager.DelayedShowTask;

import java.util.Arrays;

public class ProvenceActivity extends Activity {
	private View dialogLayout;
	private View emptyLayer;
	private WheelView provinceWheel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.provence_dialog_layout);
		dialogLayout = findViewById(R.id.dialog_layout);
		emptyLayer = findViewById(R.id.empty_layer);
		provinceWheel = (WheelView) findViewById(R.id.province_wheel);
		// The caller must supply the "items" array; without it, Arrays.asList below receives null
		// and throws.
		String[] serializableExtra = (String[]) getIntent().getStringArrayExtra("items");
		provinceWheel.setOffset(1);
		provinceWheel.setItems(Arrays.asList(serializableExtra));
		provinceWheel.setOnWheelViewListener(new ProvenceWheelListener(this));
		emptyLayer.setOnClickListener(new ProvenceClickListener(this));
		AnimationHelper.with(AnimationType.SlideOutDown).duration(10L).playOn(dialogLayout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The Handler is created on the main thread here, so the task runs there 150 ms after the
		// activity starts.
		new Handler().postDelayed(new DelayedShowTask(this), 150);
	}

	public static View getDialogLayout(ProvenceActivity provenceActivity) {
		return provenceActivity.dialogLayout;
	}

}
