package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.insurance.InsuranceTelActivity;

/**
 * Dialog button handler whose click does nothing, so the button adds no action of its own; it
 * holds the phone-list activity it was made for.
 */
public class InsuranceTelCancelListener implements DialogInterface.OnClickListener {
	final InsuranceTelActivity activity;

    public InsuranceTelCancelListener(InsuranceTelActivity activity){
    	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
