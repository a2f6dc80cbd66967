/*
 * Caches the views of one business list row so a recycled row is rebound without repeated lookups;
 * the adapter fills the public fields once and stores the holder as the row's tag.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public final class BusinViewHolder {
    public TextView nameView;
    public TextView addressView;
    public TextView distanceView;
    public RatingBar ratingBar;
    public View selectView;
    public View listItemView;
    final BizListAdapter adapter;
    
    public BusinViewHolder(BizListAdapter listAdapter) {
        adapter = listAdapter;
    }
}
