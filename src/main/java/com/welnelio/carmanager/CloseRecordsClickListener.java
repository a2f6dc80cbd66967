/*
 * Dialog button handler that closes the records activity's dialog through the static closeDialog
 * helper, whichever button was pressed.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.violation.PoundageRecordsActivity;

public class CloseRecordsClickListener implements DialogInterface.OnClickListener {
	final PoundageRecordsActivity activity;
	
	public CloseRecordsClickListener(PoundageRecordsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PoundageRecordsActivity.closeDialog(activity);
	}
}
