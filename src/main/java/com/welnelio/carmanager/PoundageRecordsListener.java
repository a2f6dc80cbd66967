/*
 * Handles the pay records reply for PoundageRecordsActivity. On success, the reply's info becomes
 * the activity's records. The first reply creates the adapter and attaches it to the refreshable
 * list, and later replies notify the existing adapter. Every reply, successful or not, then
 * completes the pull to refresh before the base success handling runs.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.car.violation.PoundageRecordsActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetPayRecordsRespone;

public class PoundageRecordsListener extends DialogRequestListener {
	final PoundageRecordsActivity activity;
	
	public PoundageRecordsListener(PoundageRecordsActivity activity, Context context, boolean cancelable) {
		super(context, cancelable);
		this.activity = activity;
	}
	
	public void handleRecords(GetPayRecordsRespone resp){
		// A non-success reply keeps the activity's previous records, but the list still refreshes
		// and completes.
		if(resp.isSuccess())
			PoundageRecordsActivity.setRecords(activity, resp.getInfo());
		
		if(PoundageRecordsActivity.getRecordsAdapter(activity) == null){
			// The adapter takes the records held at this moment, and the null check means it is
			// built only once.
			PoundageRecordsAdapter adapter = new PoundageRecordsAdapter(activity, PoundageRecordsActivity.getRecords(activity));
			PoundageRecordsActivity.getRecordsListView(activity).setAdapter(adapter);
		}else{
			PoundageRecordsActivity.getRecordsAdapter(activity).notifyDataSetChanged();
		}
		PoundageRecordsActivity.getRecordsListView(activity).completeRefresh();
		super.onRequestSuccess(resp);
	}
	
	@Override
	public void onRequestFailure(RequestError error) {
		// The failure toast comes before the base failure handling, and completeRefresh is not
		// called on this path.
		ToastUtils.showToastText(PoundageRecordsActivity.getActivityContext(activity),
				activity.getResources().getString(R.string.obtain_poundage_records_failed));
		super.onRequestFailure(error);
	}
	
	@Override
	public void onRequestSuccess(BaseResponse2 resp) {
		// The cast assumes the reply is a GetPayRecordsRespone.
		handleRecords((GetPayRecordsRespone)resp);
	}
}
