/*
 * Reports the outcome of a request made from MessageWebviewActivity as a toast. It shows the
 * server's message on success, or a generic request error when the response is null or the request
 * fails.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.message.MessageWebviewActivity;

public final class MessageRequestListener extends DialogRequestListener {

    final MessageWebviewActivity activity;

    public MessageRequestListener(MessageWebviewActivity activity, Context context) {
        // Uses the single-argument base constructor, leaving the dialog choice to
        // DialogRequestListener's default.
        super(context);
        this.activity = activity;
    }

    public void showResponse(BasalResponse response) {
        super.onRequestSuccess(response);
        if (response == null) {
            ToastUtils.showToast(MessageWebviewActivity.getActivityContext(activity), R.string.request_error);
        } else {
            ToastUtils.showToastText(MessageWebviewActivity.getActivityContext(activity), CarManagerUtils.stringOrEmpty(response.getMessage()));
        }
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
        // Unlike the other listeners here, no isCanceled check guards this toast.
        ToastUtils.showToast(MessageWebviewActivity.getActivityContext(activity), R.string.request_error);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 baseResponse) {
        showResponse((BasalResponse)baseResponse);
    }
}
