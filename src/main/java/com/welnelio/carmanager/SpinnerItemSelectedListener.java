/*
 * Turns a selection in one of the mall search activity's spinners into a filter value and reloads
 * the products. The order spinner sets the selected order and the type spinner the selected type,
 * each taken from the adapter's value array rather than from the label.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.mall.MallSearchActivity;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final MallSearchActivity activity;
    private int spinnerId;
    
    private SpinnerItemSelectedListener(MallSearchActivity aThis, int spinnerId) {
        this.activity = aThis;
        this.spinnerId = spinnerId;
    }

    /**
     * The third argument is ignored, and the call delegates to the private constructor.
     */
    public SpinnerItemSelectedListener(MallSearchActivity aThis, int spinnerId, SpinnerItemSelectedListener unused) {
        this(aThis, spinnerId);
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int selectedId,
            long arg3) {
        // For any other spinner id the update is skipped, but the product reload still runs.
        switch (spinnerId) {
            case R.id.spinner_order:
                MallSearchActivity.setSelectedOrder(activity, MallSearchActivity.getOrderAdapter(activity)
                        .getItemValue(selectedId));
                break;
            case R.id.spinner_type:
                MallSearchActivity.setSelectedType(activity, MallSearchActivity.getTypeAdapter(activity)
                        .getItemValue(selectedId));
                break;
            default:
                break;
        }
        MallSearchActivity.startLoadProducts(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
