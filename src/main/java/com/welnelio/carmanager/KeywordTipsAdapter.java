/*
 * List adapter that shows string keywords filtered by KeywordTipsFilter and highlights the current
 * keyword in each row. allItems holds the full set, and searchIndex holds, at the same position,
 * each item's string set from PinyinExpander. The filter reads both and writes its result into
 * displayItems, which getCount, getItem and getView read. setKeyword stores the text used for
 * highlighting and starts filtering with it, so both use the same keyword.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class KeywordTipsAdapter extends BaseAdapter implements Filterable {

	/**
	 * Held only by the filter while it copies allItems for an empty prefix.
	 */
	final Object filterLock = new Object();

	private Context context;

	/**
	 * Must match allItems in size and order, because the filter reads searchIndex.get(i) for every
	 * index i of allItems.
	 */
	List<Set<String>> searchIndex;
	/**
	 * Starts as the same list object as allItems and is replaced by publishResults with the
	 * filtered matches plus extraItems.
	 */
	List<String> displayItems;
	List<String> allItems;

	/**
	 * Appended after every filtered result set.
	 */
	List<String> extraItems;

	/**
	 * Filtering stops once this many matches are found; zero or less means no limit.
	 */
	int maxResults = 10;

	private KeywordTipsFilter keywordFilter;

	private String keyword = "";

	public KeywordTipsAdapter(Context context, List<String> allItems) {
		if (allItems == null) {
			allItems = new ArrayList<String>();
		}
		this.context = context;
		this.allItems = allItems;
		this.displayItems = allItems;
		extraItems = new ArrayList<String>();
		searchIndex = buildIndex(this.allItems);
	}

	/**
	 * The set comes from the filter as a HashSet, so the list follows hash order, not allItems
	 * order.
	 */
	List<String> toList(Set<String> set) {
		return new ArrayList<String>(set);
	}

	/**
	 * Styles the whole text: literal keyword matches are bold, and everything between and after
	 * them is plain. For "abcab" with keyword "ab", matches at 0 and 3 give bold 0-2, plain 2-3
	 * and bold 3-5, with nothing after because lastStart reaches 5. Matching is case-sensitive,
	 * and getView calls this only with a non-empty keyword.
	 */
	private void highlightMatches(TextView textView, String str) {

		SpannableStringBuilder span = new SpannableStringBuilder(str);
		// 创建一个 正则表达式

		Pattern pat = Pattern.compile(Pattern.quote(keyword));
		// 和要高亮的文字 相匹配
		Matcher matcher = pat.matcher(str);
		// Pattern.quote above makes characters such as . or * in the keyword match literally;
		// lastStart marks the end of the last styled region.
		int lastStart = 0;
		int strLength = str.length();
		int keywordLeng = keyword.length();
		while (matcher.find()) {
			int start = matcher.start();
			// A plain span is set only when there is text between the previous match and this one.
			if (lastStart < start) {
				LogUtil.d("TAG", lastStart + "  -  " + start);
				span.setSpan(new TextAppearanceSpan(context, R.style.TextStyleMidDarkGray), lastStart, start,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			lastStart = start + keywordLeng;
			LogUtil.d("TAG", start + "  -  " + lastStart);
			span.setSpan(new TextAppearanceSpan(context, R.style.TextStyleMidDarkGrayBold), start, lastStart,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Styles the tail after the last match, or the whole text when nothing matched.
		if (lastStart < strLength) {
			LogUtil.d("TAG", lastStart + "  -  " + strLength);
			span.setSpan(new TextAppearanceSpan(context, R.style.TextStyleMidDarkGray), lastStart, strLength,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		textView.setText(span);
	}

	/**
	 * Builds one set per item in list order, which keeps the index aligned with allItems.
	 */
	private List<Set<String>> buildIndex(List<String> list) {
		List<Set<String>> result = new ArrayList<Set<String>>();
		PinyinExpander expander = new PinyinExpander();
		for (int i = 0; i < list.size(); i++) {
			result.add(expander.expandText(list.get(i).toString()));
		}
		return result;
	}

	private Set<String> toSet(List<String> list) {
		return new HashSet<String>(list);
	}

	public int indexOfItem(SearchKeyword item) {
		return displayItems.indexOf(item);
	}

	public String getKeyword(int position) {
		return displayItems.get(position);
	}

	/**
	 * The key is stored before filtering, so rows rebuilt after the results are published
	 * highlight with it.
	 */
	public void setKeyword(String key) {
		this.keyword = key;
		getFilter().filter(key);
	}

	/**
	 * Replaces allItems and rebuilds searchIndex, so filtering can rely on it lining up index for
	 * index with allItems.
	 */
	public void setItems(List<String> list) {
		// A null list is treated as empty, and the copy keeps later changes to the caller's list
		// out of allItems; displayItems keeps its old contents until the next filter run.
		if (list == null) {
			list = new ArrayList<String>();
		}
		allItems = new ArrayList<String>(list);
		searchIndex = buildIndex(allItems);
	}

	@Override
	public int getCount() {
		return displayItems.size();
	}

	@Override
	public Filter getFilter() {
		// Created once and reused, so every filter call goes through the same KeywordTipsFilter.
		if (keywordFilter == null) {
			keywordFilter = new KeywordTipsFilter(this);
		}
		return keywordFilter;
	}

	@Override
	public Object getItem(int position) {
		return getKeyword(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeywordViewHolder vh = null;
		// A new row is inflated with its views cached in a KeywordViewHolder tag, and a recycled
		// row reuses that holder.
		if (convertView == null) {
			vh = new KeywordViewHolder(this);
			// 自定义item布局
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_search_busin_keyword_tips, null);
			vh.icon = (ImageView) convertView.findViewById(R.id.img);
			vh.keywordText = (TextView) convertView.findViewById(R.id.txt_key);
			convertView.setTag(vh);
		} else {
			vh = (KeywordViewHolder) convertView.getTag();
		}

		String item = getKeyword(position);
		if (item != null) {
			// With no item text or no keyword there is nothing to highlight, so the row gets the
			// plain style.
			if (TextUtils.isEmpty(item) || TextUtils.isEmpty(keyword)) {
				vh.keywordText.setTextAppearance(context, R.style.TextStyleMidDarkGray);
				vh.keywordText.setText(CarManagerUtils.stringOrEmpty(item));
			} else {
				highlightMatches(vh.keywordText, item);
			}
		}
		return convertView;
	}
}
