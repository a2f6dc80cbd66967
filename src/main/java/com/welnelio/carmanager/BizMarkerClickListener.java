/*
 * Handles a tap on a map marker's view by passing that marker's business to the selection activity
 * as the chosen one.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.mall.BizSelectionActivity;
import com.welnelio.carmanager.mall.BizSelectionMapFragment;

public class BizMarkerClickListener implements View.OnClickListener {
    final BizSelectionMapFragment fragment;
    private final MarkerBuilder markerItem;
    
    public BizMarkerClickListener(BizSelectionMapFragment mapFragment, MarkerBuilder item) {
        fragment = mapFragment;
        markerItem = item;
    }

    /**
     * The map fragment's data source must be a BizSelectionActivity and the marker's data a
     * BusinInfo, or the casts throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((BizSelectionActivity) BizSelectionMapFragment.getDataSource(fragment)).onBizSelected((BusinInfo) markerItem.getData());
    }
}
