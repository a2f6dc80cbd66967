/*
 * Watches key presses on the hotline dialog so the back key hides its outline border, the same as
 * dismiss does.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final HotlineDialogFragment2 fragment;
    DialogKeyListener(HotlineDialogFragment2 hotlineDialog) {
        fragment = hotlineDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && fragment.outlineBorder != null) {
            fragment.outlineBorder.setVisibility(View.INVISIBLE);
        }
        // Returning false leaves the back key unhandled, so the dialog still cancels as usual.
        return false;
    }
}
