/*
 * View holder that caches the single text view of a province cell for StringArrayAdapter.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

class TextButtonHolder {
	public TextView textView;
	final StringArrayAdapter adapter;
	
	TextButtonHolder(StringArrayAdapter adapter){
		this.adapter = adapter;
	}
}
