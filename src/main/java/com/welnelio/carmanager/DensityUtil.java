package com.welnelio.carmanager;

import android.content.Context;

public class DensityUtil {

	/** Pixels for a length in dip on this screen, rounded. */
	public static int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dip at density
		// 1.5 gives 4.5 + 0.5, which is 5.
		return (int) (dip * density + 0.5f);
	}
}
