/*
 * Negative button of the delete confirmation. It takes no action, so the car list stays unchanged.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteCancelListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
