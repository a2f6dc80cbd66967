/*
 * Holds the explanation TextView of one recycled row in ServiceExplainAdapter, found once at
 * inflation.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

public final class ServiceExplainViewHolder {

    public TextView explainView;

    final ServiceExplainAdapter adapter;

    public ServiceExplainViewHolder(ServiceExplainAdapter adapter) {
        this.adapter = adapter;
    }
}
