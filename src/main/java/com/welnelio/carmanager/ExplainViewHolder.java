/*
 * Caches the explanation TextView of one OrderWaitingExplainAdapter row, so a recycled row skips
 * the view lookup.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

public final class ExplainViewHolder {
	final OrderWaitingExplainAdapter adapter;
	
	public TextView explainView;
	    
	public ExplainViewHolder(OrderWaitingExplainAdapter adapter) {
		this.adapter = adapter;
	}
}
