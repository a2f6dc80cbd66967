/*
 * Handles the reply to an order submission: on success it stores the new order id on the confirm
 * screen and starts payment, and on failure it shows an error toast unless the request was
 * cancelled.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.GoodListInfo;
import com.welnelio.carmanager.http.reqresp.GoodsListResponse;
import com.welnelio.carmanager.mall.OrderConfirmActivity;

public class OrderSubmitRequestListener extends DialogRequestListener {
    final OrderConfirmActivity activity;

    public OrderSubmitRequestListener(OrderConfirmActivity aThis, Context context,
            boolean useDialog) {
        super(context, useDialog);
        this.activity = aThis;
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // The cast throws ClassCastException if the reply is not a GoodsListResponse.
        handleOrderResponse((GoodsListResponse) response);
    }

    public void handleOrderResponse(GoodsListResponse goodsListResponse) {
        super.onRequestSuccess(goodsListResponse);
        GoodListInfo goodListInfo = goodsListResponse.getOrderList();
        // The id is set before submitPayment is called, so it is already in place when payment
        // starts.
        OrderConfirmActivity.setOrderId(activity, goodListInfo.getProductOrderId());

        activity.submitPayment();
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
        // A cancelled request shows nothing more; other failures get the error toast.
        if (!isCanceled) {
            ToastUtils.showToast(OrderConfirmActivity.getContext(activity), R.string.uporder_error);
            return;
        }

    }
}
