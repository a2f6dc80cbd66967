package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.insurance.InsuranceTelActivity;

/**
 * Dialog button handler that, when clicked, asks DeviceUtils to call the phone number it was built
 * with, using the stored activity as the context.
 */
public class InsuranceTelDialListener implements DialogInterface.OnClickListener {
	private final String phone;
	final InsuranceTelActivity activity;

    public InsuranceTelDialListener(InsuranceTelActivity activity, String phone){
    	this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    	DeviceUtils.callPhone(activity, phone);
    }
}
