/*
 * Dialog button handler that continues to payment. It first logs the violationPayContinue event.
 * It then opens ConfirmationofpaymentVioActivity, passing the order string and the records
 * activity's current pay count, total commission and total fine. Last, it closes the records
 * dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.welnelio.carmanager.car.violation.ConfirmationofpaymentVioActivity;
import com.welnelio.carmanager.car.violation.PoundageRecordsActivity;

public class PayContinueClickListener implements DialogInterface.OnClickListener {
	final PoundageRecordsActivity activity;
	private final String violationOrder;
	
	public PayContinueClickListener(PoundageRecordsActivity activity, String violationOrder){
		this.activity = activity;
		this.violationOrder = violationOrder;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		EventLogger.logEvent(PoundageRecordsActivity.getActivityContext(activity),"violationPayContinue");
		
		// 点击连续缴费按钮，进入缴费确认页面
		Intent intent = new Intent(activity,
				ConfirmationofpaymentVioActivity.class);
		
		// The key is spelled VioalationsOrder, and the receiving activity must read it with
		// exactly this spelling.
		intent.putExtra("VioalationsOrder", violationOrder);
		// The count and totals go in a Bundle that is merged into the extras, next to the order
		// string added directly.
		Bundle bundle = new Bundle();
		bundle.putInt("count", PoundageRecordsActivity.getPayCount(activity));
		bundle.putDouble("totalcommission",PoundageRecordsActivity.getTotalCommission(activity));
		bundle.putDouble("totalfine", PoundageRecordsActivity.getTotalFine(activity));
        intent.putExtras(bundle);
		activity.startActivity(intent);
		// Only the dialog is closed; the records activity is not finished and stays below the new
		// screen.
		PoundageRecordsActivity.closeDialog(activity);
	}

}
