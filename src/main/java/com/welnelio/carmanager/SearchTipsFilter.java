/*
 * Filters SearchTipsAdapter's items by a typed prefix and ignores case. An item matches when the
 * prefix occurs in its text or in any of its pinyin spellings. performFiltering builds a fresh
 * list, and publishResults installs it as displayItems, appends extraItems and notifies the list.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SearchTipsFilter extends Filter {

	final SearchTipsAdapter adapter;

	SearchTipsFilter(SearchTipsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		final FilterResults results = new FilterResults();

		// An empty prefix yields a copy of every item, taken under the adapter's lock.
		if (TextUtils.isEmpty(prefix)) {
			List<SearchKeyword> list;
			synchronized (adapter.lock) {
				list = new ArrayList<SearchKeyword>(adapter.items);
			}

			results.values = list;
			results.count = list.size();
		} else {
			String prefixString = prefix.toString().toLowerCase(Locale.CHINA);

			List<SearchKeyword> values = adapter.items;
			final int count = values.size();

			// The HashSet drops repeated adds of one item, but results follow the set's iteration
			// order, not the order of items.
			final Set<SearchKeyword> newValues = new HashSet<SearchKeyword>(
					count);

			for (int i = 0; i < count; i++) {
				final SearchKeyword item = values.get(i);
				String itemString = item.toString().toLowerCase(Locale.CHINA);

				Set<String> set = adapter.pinyinSets.get(i);

				for (String pinYin : set) {
					if (pinYin.toLowerCase(Locale.CHINA).indexOf(prefixString) != -1) {
						newValues.add(item);
					} else if (itemString.indexOf(prefixString) != -1) {
						newValues.add(item);
					}
				}

				// Stops once the set reaches maxResults, so with 10 the scan ends right after the
				// tenth distinct match.
				if (adapter.maxResults > 0
						&& newValues.size() > adapter.maxResults - 1) {
					break;
				}
			}

			List<SearchKeyword> list = adapter.toList(newValues);
			results.values = list;
			results.count = list.size();
		}
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.displayItems = (List<SearchKeyword>) results.values;
		if (adapter.displayItems == null) {
			adapter.displayItems = new ArrayList<SearchKeyword>();
		}
		if (adapter.extraItems != null) {
			adapter.displayItems.addAll(adapter.extraItems);
		}

		// count covers only the filtered matches, so when there are none the list is invalidated
		// even if extra items were appended.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
