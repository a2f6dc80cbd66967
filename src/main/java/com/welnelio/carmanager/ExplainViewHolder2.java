/*
 * Holds the explanation TextView of one ExplainAdapter row so it is looked up only once.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

//缓存View的holder，可以减少findViewById的次数，从而提高性能
public final class ExplainViewHolder2 {
	final ExplainAdapter adapter;

	public ExplainViewHolder2(ExplainAdapter adapter) {
		this.adapter = adapter;
	}
	public TextView explainText;
}
