/*
 * Detects shakes from accelerometer readings. A reading counts when any axis exceeds the threshold
 * and at least the interval has passed since the last shake that fired. It then vibrates the
 * activity's vibrator, if there is one, and posts a HotlineDelayTask after a short delay.
 * lastShakeTime is the only state kept between events.
 */
package com.welnelio.carmanager;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * 摇一摇：加速度超过阈值时震动，并稍后弹出客服热线；两次之间至少间隔 3 秒。
 */
class ShakeSensorListener implements SensorEventListener {
	/** 任一方向的加速度超过此值（m/s²）算作一次摇动 */
	private static final float SHAKE_THRESHOLD = 15f;
	/**
	 * Readings within 3000 ms of the last accepted shake are dropped, so one long shake fires
	 * once. For example, readings at 0, 1200 and 3100 ms fire at 0 and 3100.
	 */
	private static final long SHAKE_INTERVAL_MS = 3000L;
	private static final long VIBRATE_MS = 200L;
	private static final long HOTLINE_DELAY_MS = 500L;

	final MainActivity activity;
	/**
	 * Created with no looper argument, so the delayed task runs on the thread that built this
	 * listener.
	 */
	private final Handler handler = new Handler();
	private long lastShakeTime;

	ShakeSensorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
			return;
		}
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// A single axis beyond plus or minus 15 is enough; the reading is ignored only when all
		// three stay within it.
		if (Math.abs(x) <= SHAKE_THRESHOLD && Math.abs(y) <= SHAKE_THRESHOLD
				&& Math.abs(z) <= SHAKE_THRESHOLD) {
			return;
		}
		long now = System.currentTimeMillis();
		if (now - lastShakeTime < SHAKE_INTERVAL_MS) {
			return;
		}
		// Updated only for accepted shakes, so the interval always counts from the last shake that
		// fired.
		lastShakeTime = now;
		if (activity.vibrator != null) {
			activity.vibrator.vibrate(VIBRATE_MS);
		}
		handler.postDelayed(new HotlineDelayTask(this), HOTLINE_DELAY_MS);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
