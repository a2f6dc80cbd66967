/*
 * Clear button for the phone field of BusinNoOrderActivity: empties the tel EditText and hides the
 * given clear icon.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.ImageView;

import com.welnelio.carmanager.orders.BusinNoOrderActivity;

public class ClearTextClickListener implements View.OnClickListener {

    final BusinNoOrderActivity activity;
    // 一键删除
    private final ImageView imageView;

    public ClearTextClickListener(BusinNoOrderActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        BusinNoOrderActivity.getTelEdit(activity).setText("");
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
        imageView.setVisibility(View.INVISIBLE);
    }
}
