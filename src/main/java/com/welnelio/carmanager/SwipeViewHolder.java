/*
 * Per-row view references for SwipeListAdapter: the horizontal scroller, the content it slides and
 * the action area whose width gives the open offset. These public fields must be assigned before
 * the adapter binds or toggles the row.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.HorizontalScrollView;

public abstract class SwipeViewHolder {
    public HorizontalScrollView scrollView;
    public View contentView;
    public View actionView;

    final SwipeListAdapter adapter;

    public SwipeViewHolder(SwipeListAdapter adapter) {
        this.adapter = adapter;
    }
}
