package com.welnelio.carmanager;

import android.support.v4.app.DialogFragment;

/**
 * A dialog shown over a screen while its splash animation plays; it closes itself when the
 * animation (SplashStateListener) ends.
 */
public class ViolationActionDialogFragment extends DialogFragment {

	public static void onAnimationFinished(ViolationActionDialogFragment fragment) {
		// A fragment already removed or never added is left alone instead of dismissed.
		if (fragment.isAdded()) {
			fragment.dismiss();
		}
	}
}
