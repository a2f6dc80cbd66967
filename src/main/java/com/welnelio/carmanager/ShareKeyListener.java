/*
 * Hides the share fragment's border view when the back key reaches its dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

class ShareKeyListener implements DialogInterface.OnKeyListener{
	final ShareChoiceFragment host;
	
    ShareKeyListener (ShareChoiceFragment shareChoiceFragment){
		host = shareChoiceFragment;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 按下了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (host.borderView != null)
            	host.borderView.setVisibility(View.INVISIBLE);
        }
		// Returning false leaves the key unconsumed, so the dialog's normal back handling still
		// runs. The action is not checked, so both press and release events hide the view.
		return false;
	}

}
