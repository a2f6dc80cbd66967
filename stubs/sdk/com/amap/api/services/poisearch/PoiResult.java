// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiResult: one page of a
// POI search, with the query (as it was when searched), the page count and, when nothing was
// found in the city, the other cities that have results.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public final class PoiResult {

	private final PoiSearch.Query query;
	private final PoiSearch.SearchBound bound;
	private final ArrayList<PoiItem> pois;
	private final int pageCount;
	private final List<SuggestionCity> suggestionCities;

	PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, ArrayList<PoiItem> pois,
			int pageCount, List<SuggestionCity> suggestionCities) {
		this.query = query;
		this.bound = bound;
		this.pois = pois;
		this.pageCount = pageCount;
		this.suggestionCities = suggestionCities;
	}

	public PoiSearch.Query getQuery() {
		return query;
	}

	public PoiSearch.SearchBound getBound() {
		return bound;
	}

	public ArrayList<PoiItem> getPois() {
		return pois;
	}

	public int getPageCount() {
		return pageCount;
	}

	public List<SuggestionCity> getSearchSuggestionCitys() {
		return suggestionCities;
	}
}
