/*
 * Raises the purchase quantity on the order confirm screen by one, up to 5, and refreshes the
 * quantity field, the two ×count labels and the payable amount.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.mall.OrderConfirmActivity;

public class QuantityIncreaseListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    public QuantityIncreaseListener(OrderConfirmActivity aThis) {
        this.activity = aThis;
    }

    @Override
    public void onClick(View v) {
        // 判断购买的商品是否少于5件，最多同时购买5件
        if (OrderConfirmActivity.getPurchaseNumber(activity) < 5) {
            // The stored count is updated first, and every label below is rewritten from it; at 5
            // a click changes nothing.
            OrderConfirmActivity.setPurchaseNumber(activity, OrderConfirmActivity.getPurchaseNumber(activity) + 1);
            OrderConfirmActivity.getPayAmount(activity);
            String quantity = String.valueOf(OrderConfirmActivity.getPurchaseNumber(activity));
            OrderConfirmActivity.getPurchaseNumberText(activity).setText(quantity);
            OrderConfirmActivity.getBusinessOrderNumberText(activity).setText("×" + quantity);
            OrderConfirmActivity.getCashBookNumberText(activity).setText("×" + quantity);
            // The amount is formatted through the price_mark string and is read after the count
            // has changed.
            OrderConfirmActivity.getActuallyText(activity).setText(
                    String.format(activity.getResources().getString(R.string.price_mark),
                            OrderConfirmActivity.getPayAmount(activity)));
        }
    }
}
