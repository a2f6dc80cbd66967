/*
 * Negative button of the waiting-order cancel dialog; onClick does nothing, so the order and its
 * polling go on unchanged.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class WaitingCancelNegativeListener implements DialogInterface.OnClickListener {
    final WaitingCancelClickListener owner;

    WaitingCancelNegativeListener(WaitingCancelClickListener waitingCancelClickListener) {
        owner = waitingCancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
