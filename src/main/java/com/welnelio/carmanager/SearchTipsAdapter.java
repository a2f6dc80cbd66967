/*
 * Backs a filterable list of search keyword suggestions; each row shows an icon, the name with the
 * typed keyword highlighted, and an optional district. items is the full source, pinyinSets holds
 * item i's pinyin expansions at index i, and displayItems is what the list shows. applyFilter
 * stores the keyword and extra items, then starts SearchTipsFilter, which reads items and
 * pinyinSets and replaces displayItems when it publishes.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PoiKeywordSearch Adapter
 */
public class SearchTipsAdapter extends BaseAdapter implements Filterable {

	private Context context;

	private SearchTipsFilter filter;

	List<SearchKeyword> items;
	List<SearchKeyword> displayItems;
	/**
	 * Built in the constructor from the initial items and rebuilt whenever setItems replaces
	 * items, so both lists keep matching sizes and order.
	 */
	List<Set<String>> pinyinSets;
	/**
	 * Guards the swap of items with pinyinSets and the extraItems copy; SearchTipsFilter also
	 * copies items under it when the prefix is empty.
	 */
	final Object lock = new Object();

	/**
	 * The filter stops scanning once this many distinct items have matched; zero or less means no
	 * cap.
	 */
	int maxResults = 10;

	private String keyword = "";

	/**
	 * Appended after the filtered matches each time results are published.
	 */
	List<SearchKeyword> extraItems;

	/**
	 * items and displayItems start as the same list object, so the full list shows until the first
	 * filter publishes; a null list becomes empty.
	 */
	public SearchTipsAdapter(Context context, List<SearchKeyword> list) {
		if (list == null) {
			list = new ArrayList<SearchKeyword>();
		}
		this.context = context;
		this.items = list;
		this.displayItems = list;
		extraItems = new ArrayList<SearchKeyword>();
		pinyinSets = buildPinyinSets(this.items);
	}

	/**
	 * Covers the whole text with alternating normal and matched spans. For keyword "ab" and text
	 * "xabyab": normal 0-1, matched 1-3, normal 3-4, matched 4-6, and no trailing span because 6
	 * is the end. Matching here is case-sensitive on the name, so a name that matched only through
	 * pinyin or a different case gets one normal span.
	 */
	private void highlightKeyword(TextView textView, String text) {
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// the keyword is matched literally, not as a regular expression
		Pattern normal = Pattern.compile(Pattern.quote(SearchTipsAdapter.this.keyword));
		Matcher matcher = normal.matcher(text);

		int lastFmtStart = 0;
		int lastFmtEnd = 0;
		int end = text.length();
		int len = SearchTipsAdapter.this.keyword.length();

		while (matcher.find()) {
			int start = matcher.start();
			if (lastFmtEnd < start) {
				LogUtil.d("TAG", lastFmtEnd + "  -  " + start);
				style.setSpan(new TextAppearanceSpan(context,
						R.style.KeyTextAppearanceNormal), lastFmtEnd, start,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			lastFmtEnd = start + len;
			lastFmtStart = start;
			LogUtil.d("TAG", lastFmtStart + "  -  " + lastFmtEnd);
			style.setSpan(new TextAppearanceSpan(context,
					R.style.KeyTextAppearanceMatched), lastFmtStart,
					lastFmtEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (lastFmtEnd < end) {
			LogUtil.d("TAG", lastFmtEnd + "  -  " + end);
			style.setSpan(new TextAppearanceSpan(context,
					R.style.KeyTextAppearanceNormal), lastFmtEnd, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(style);
	}

	/**
	 * Index i of the result holds the expansion of item i's toString(), which SearchTipsFilter
	 * relies on.
	 */
	private List<Set<String>> buildPinyinSets(List<SearchKeyword> list) {
		List<Set<String>> result = new ArrayList<Set<String>>();
		PinyinExpander expander = new PinyinExpander();
		for (int i = 0; i < list.size(); i++) {
			Set<String> expanded = expander.expandText(list.get(i).toString());
			result.add(expanded);
		}
		return result;
	}

	private Set<SearchKeyword> toSet(List<SearchKeyword> list) {
		return new HashSet<SearchKeyword>(list);
	}

	List<SearchKeyword> toList(Set<SearchKeyword> set) {
		return new ArrayList<SearchKeyword>(set);
	}

	/**
	 * Both positionOf and getItemAt index displayItems, the filtered list, not items.
	 */
	public int positionOf(SearchKeyword item) {
		return displayItems.indexOf(item);
	}

	public SearchKeyword getItemAt(int position) {
		return displayItems.get(position);
	}

	/**
	 * keyword is set before filtering starts so getView highlights with it; Filter runs
	 * performFiltering on a worker thread and publishResults on the UI thread.
	 */
	public void applyFilter(String keyword, List<SearchKeyword> extra) {
		synchronized (lock) {
			if (extra == null) {
				extraItems = new ArrayList<SearchKeyword>();
			} else {
				extraItems = new ArrayList<SearchKeyword>(extra);
			}
		}
		this.keyword = keyword;
		getFilter().filter(keyword);
	}

	/**
	 * Expands pinyin outside the lock, then swaps items and pinyinSets together; displayItems
	 * stays as it is until the next filter publishes.
	 */
	public void setItems(List<SearchKeyword> items) {
		if (items == null) {
			items = new ArrayList<SearchKeyword>();
		}
		List<SearchKeyword> copy = new ArrayList<SearchKeyword>(items);
		List<Set<String>> sets = buildPinyinSets(copy);
		synchronized (lock) {
			this.items = copy;
			this.pinyinSets = sets;
		}
	}

	@Override
	public int getCount() {
		return displayItems.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new SearchTipsFilter(this);
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses the ViewHolder stored in convertView's tag when a view is recycled; otherwise
	 * inflates a row and stores a new holder as its tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_search_poi_keyword_tips, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.img);
			holder.keyText = (TextView) convertView.findViewById(R.id.txt_key);
			holder.districtText = (TextView) convertView
					.findViewById(R.id.txt_district);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SearchKeyword item = getItemAt(position);
		if (item != null) {
			holder.icon
					.setImageResource(item.fromHistory ? R.drawable.ic_action_locate
							: R.drawable.ic_action_search);
			// Highlighting runs only when both the name and the keyword are non-empty.
			if (TextUtils.isEmpty(item.name)
					|| TextUtils.isEmpty(this.keyword)) {
				holder.keyText.setText(CarManagerUtils.stringOrEmpty(item.name));
			} else {
				highlightKeyword(holder.keyText, item.name);
			}
			holder.districtText.setText(CarManagerUtils
					.stringOrEmpty(item.district));
			holder.districtText
					.setVisibility(TextUtils.isEmpty(item.district) ? View.GONE
							: View.VISIBLE);
		}
		return convertView;
	}
}
