/*
 * Handles the reply to submitting a new order from BusinNoOrderActivity. A successful reply with a
 * body opens OrderWaiting with the new order id and closes the submit screen. A null body or a
 * failure shows an error toast, and on failure the network state decides which message appears.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.UpOrderResponse;
import com.welnelio.carmanager.orders.BusinNoOrderActivity;
import com.welnelio.carmanager.orders.OrderWaiting;

public class UpOrderRequestListener extends DialogRequestListener {

    final BusinNoOrderActivity activity;

    public UpOrderRequestListener(BusinNoOrderActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    public void onOrderUploaded(UpOrderResponse response) {
        super.onRequestSuccess(response);
        // A null response counts as a failed upload even though the request itself succeeded.
        if (response == null) {
            ToastUtils.showToast(BusinNoOrderActivity.getActivityContext(activity), R.string.uporder_error);
        } else {
            String orderId = response.getOrderId();
            ToastUtils.showToast(BusinNoOrderActivity.getActivityContext(activity), R.string.uporder_success);
            Intent intent = new Intent(activity, OrderWaiting.class);
            intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", orderId);
            activity.startActivityForResult(intent, 100);

            // The activity finishes right after launching OrderWaiting, so going back does not
            // return to the submit form.
            activity.finish();
        }
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
        // Cancelled requests stay silent; otherwise no connection gives warn_net, and anything
        // else gives the generic upload error.
        if (!isCanceled) {
            if (!NetworkChecker.isNetworkAvailable(BusinNoOrderActivity.getActivityContext(activity))) {
                ToastUtils.showToastText(BusinNoOrderActivity.getActivityContext(activity), activity.getResources().getString(R.string.warn_net));
            } else {
                ToastUtils.showToast(BusinNoOrderActivity.getActivityContext(activity), R.string.uporder_error);
            }
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 baseResponse) {
        onOrderUploaded((UpOrderResponse)baseResponse);
    }
}
