/*
 * Lowers the purchase quantity on the order confirm screen by one, never below 1, and updates the
 * quantity field, both count labels and the payable amount.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.mall.OrderConfirmActivity;

public class QuantityDecreaseListener implements
View.OnClickListener {
    final OrderConfirmActivity activity;

    public QuantityDecreaseListener(OrderConfirmActivity aThis) {
        this.activity = aThis;
    }
    
    @Override
    public void onClick(View arg0) {
        // At a count of 1 the click is ignored, so none of the labels change.
        if (OrderConfirmActivity.getPurchaseNumber(activity) > 1) {
            OrderConfirmActivity.setPurchaseNumber(activity, OrderConfirmActivity.getPurchaseNumber(activity) - 1);
            String quantity = String.valueOf(OrderConfirmActivity.getPurchaseNumber(activity));
            OrderConfirmActivity.getPurchaseNumberText(activity).setText(quantity);
            // Both summary labels show the count with a × prefix, for example ×3.
            OrderConfirmActivity.getBusinessOrderNumberText(activity).setText("×" + quantity);
            OrderConfirmActivity.getCashBookNumberText(activity).setText("×" + quantity);
            OrderConfirmActivity.getActuallyText(activity).setText(
                    String.format(activity.getResources().getString(R.string.price_mark),
                            OrderConfirmActivity.getPayAmount(activity)));
        }
    }
}
