/*
 * Handles the reply to an order edit. On success it shows a confirmation, hands the selected
 * services back to the caller and closes OrderEditActivity; on failure it leaves everything to the
 * base dialog listener.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.orders.OrderEditActivity;

public class EditOrderRequestListener extends DialogRequestListener {

    final OrderEditActivity activity;

    public EditOrderRequestListener(OrderEditActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    public void onOrderEdited(BasalResponse response) {
        super.onRequestSuccess(response);
        ToastUtils.showToast(OrderEditActivity.getActivityContext(activity), R.string.order_change_success);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("com.welnelio.carmanager.EXTRA.BUSIN_SOU_LIST", OrderEditActivity.getSelectedServices(activity));
        // Result code 200 is not Activity.RESULT_OK, so the caller must compare against 200 to
        // read the returned service list.
        activity.setResult(200, intent);
        activity.finish();
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
        if (isCanceled) {
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 baseResponse) {
        // Expects a BasalResponse; other subtypes fail the cast.
        onOrderEdited((BasalResponse)baseResponse);
    }
}
