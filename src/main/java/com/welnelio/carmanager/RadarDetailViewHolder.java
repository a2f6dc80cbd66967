/*
 * Caches the percent view and reason text of one radar detail row, so getView can reuse them from
 * a recycled view's tag.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

import com.welnelio.carmanager.widget.PercentView;

public final class RadarDetailViewHolder {
    public PercentView percentView;
    public TextView reasonText;

    public RadarDetailViewHolder(RadarDetailAdapter adapter) {
        this.adapter = adapter;
    }

    final RadarDetailAdapter adapter;
}
