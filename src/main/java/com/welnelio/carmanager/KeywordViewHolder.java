/*
 * Caches the icon and keyword TextView of one tips row so KeywordTipsAdapter.getView can reuse
 * them.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

final class KeywordViewHolder {
	final KeywordTipsAdapter owner;

	KeywordViewHolder(KeywordTipsAdapter adapter) {
		owner = adapter;
	}

	public ImageView icon;
	public TextView keywordText;
}
