/*
 * Negative button of the violation-order cancel dialog; its onClick performs no action, so the
 * order is left untouched.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class ViolationCancelNegativeListener implements DialogInterface.OnClickListener {
    final ViolationCancelClickListener owner;

    ViolationCancelNegativeListener(ViolationCancelClickListener violationCancelClickListener) {
        owner = violationCancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
