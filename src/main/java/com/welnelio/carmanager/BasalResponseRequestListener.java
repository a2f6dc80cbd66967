/*
 * Casts a successful response to BasalResponse and passes it to the dialog listener's default
 * success handling, and passes failures to the superclass unchanged.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

public class BasalResponseRequestListener extends DialogRequestListener {
    final OrderSubmitRequestListener listener;

    public BasalResponseRequestListener(OrderSubmitRequestListener aThis, Context context) {
        super(context);
        this.listener = aThis;
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // The cast throws ClassCastException if the request produced any other response type.
        handleBasalResponse((BasalResponse) response);
    }

    public void handleBasalResponse(BasalResponse basalResponse) {
        super.onRequestSuccess(basalResponse);
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
    }
}
