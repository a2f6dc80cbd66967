/*
 * Delayed task posted by the hotline dialog on resume; it makes the dialog's outline border
 * visible once the view exists.
 */
package com.welnelio.carmanager;

import android.view.View;

class ShowOutlineRunnable implements Runnable {
    final HotlineDialogFragment2 fragment;
    ShowOutlineRunnable(HotlineDialogFragment2 hotlineDialog) {
        fragment = hotlineDialog;
    }

    @Override
    public void run() {
        if (fragment.outlineBorder != null) {
            fragment.outlineBorder.setVisibility(View.VISIBLE);
        }
    }
}
