/*
 * Filters the adapter's allItems by a prefix in performFiltering, which Filter runs off the UI
 * thread, and swaps the result into displayItems in publishResults.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class KeywordTipsFilter extends Filter {
	final KeywordTipsAdapter owner;

	KeywordTipsFilter(KeywordTipsAdapter adapter) {
		owner = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();

		// An item matches when any of its index strings, or its own text, contains the lower-cased
		// prefix anywhere. The text check sits in the else branch of the index loop, so an item
		// with an empty index set is never matched.
		if (!TextUtils.isEmpty(prefix)) {
			String lowerPrefix = prefix.toString().toLowerCase(Locale.CHINA);
			List<String> localItems = owner.allItems;
			final int count = localItems.size();
			Set<String> newValues = new HashSet<String>(count);
			for (int i = 0; i < count; i++) {
				String value = localItems.get(i);
				String lowerValue = value.toString().toLowerCase(Locale.CHINA);
				Set<String> indices = owner.searchIndex.get(i);
				for (String item : indices) {
					if (item.toString().toLowerCase(Locale.CHINA).indexOf(lowerPrefix) != -1) {
						newValues.add(value);
					} else if (lowerValue.indexOf(lowerPrefix) != -1) {
						newValues.add(value);

					}
				}
				// Each item adds at most one value, so with maxResults 10 the loop stops as soon
				// as the set holds 10.
				if (owner.maxResults > 0 && newValues.size() > (owner.maxResults - 1)) {
					break;
				}
			}
			List<String> values = owner.toList(newValues);
			results.values = values;
			results.count = values.size();

		} else {
			// An empty prefix yields a copy of every item, with no limit applied.
			synchronized (owner.filterLock) {
				ArrayList<String> list = new ArrayList<String>(owner.allItems);
				results.values = list;
				results.count = list.size();
			}
		}

		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence prefix, FilterResults results) {

		// Extras are appended to the new list and never to allItems, because both branches above
		// build fresh lists.
		owner.displayItems = (List<String>) results.values;
		if (owner.displayItems == null) {
			owner.displayItems = new ArrayList<String>();
		}
		if (owner.extraItems != null) {
			owner.displayItems.addAll(owner.extraItems);
		}
		// count is taken before the extras are added, so zero matches invalidates the list even
		// when extras are shown.
		if (results.count > 0) {
			owner.notifyDataSetChanged();
		} else {
			owner.notifyDataSetInvalidated();
		}
	}

}
