/*
 * Runs an AMap keyword POI search in the effective city and feeds the results to a list fragment
 * and a map fragment. onCreate builds the action-bar search box from the "keyword" intent extra,
 * finds both fragments and starts the first query. saveParam restarts the search for a new
 * keyword, and loadPage asks for the next page through the same query object. onPoiSearched drops
 * results for any other query, turns the items into numbered markers in the inherited results list
 * and pushes getPageItems() to both fragments.
 */
package com.welnelio.carmanager.search.poi;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.PoiSearchInputFragment;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.search.BaseSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends BaseSearchActivity<PoiItem>implements
		OnPoiSearchListener,OnClickListener {
	/**
	 * poi数据查询类
	 */
	private PoiSearch poiSearch;
	/**
	 * poi查询条件类
	 */
	private Query poiQuery;
	/**
	 * Latest accepted result; hasNextPage and loadPage read its page count.
	 */
	private PoiResult poiResult; // poi返回的结果

	/**
	 * Builds one toast that lists the name, area code and adcode of every suggested city.
	 */
	private void showSuggestionCities(List<SuggestionCity> cities) {
		String infomation = "推荐城市\n";
		for (int i = 0; i < cities.size(); i++) {
			infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
					+ cities.get(i).getCityCode() + "城市编码:"
					+ cities.get(i).getAdCode() + "\n";
		}
		ToastUtils.showToastText(PoiSearchActivity.this, infomation);
	}

	private void initSearchBox() {
		 // Inflated with no parent, then sized to fill the action bar through explicit layout
		 // params.
		 View view = getLayoutInflater().inflate(R.layout.layout_poi_search_box_txt, null);
	     ActionBar actionBar = getSupportActionBar();
	     actionBar.setCustomView(view, new ActionBar.LayoutParams(
	                ActionBar.LayoutParams.MATCH_PARENT,
	                ActionBar.LayoutParams.MATCH_PARENT));
	     // Sets the inherited keyword that searchPois reads; the box text goes through
	     // stringOrEmpty.
	     keyword = getIntent().getStringExtra("keyword");
	        
	     keywordView = (TextView) actionBar.getCustomView().findViewById(R.id.edtxt_search_key);
	     keywordView.setText(CarManagerUtils.stringOrEmpty(keyword));
	     keywordView.setOnClickListener(this);
	     
	     // Both the keyword text and the clear icon are handled in onClick.
	     actionBar.getCustomView().findViewById(R.id.img_edittext_clean).setOnClickListener(this);
	}

	/**
	 * poi查询
	 */
	private void searchPois() {
		showProgress();
		// A new query is built each time from the keyword, an empty type string and the effective
		// city; onPoiSearched only accepts results whose query equals this one.
		poiQuery = new PoiSearch.Query(keyword, "", prefs.getEffectiveCity());
		// 设置每页最多返回多少条poiitem
		poiQuery.setPageSize(10);
		// 设置查询页码
		poiQuery.setPageNum(lastPage);

		poiSearch = new PoiSearch(this, poiQuery);
		poiSearch.setOnPoiSearchListener(this);
		// The result arrives later in onPoiSearched, which hides the progress shown above.
		poiSearch.searchPOIAsyn();// 异步搜索
	}

	@Override
	public void saveParam(String word, String station) {
		// Empty keywords and the current keyword are ignored, so confirming the same word does not
		// rerun the search.
		if (!TextUtils.isEmpty(word) && !word.equals(keyword)) {
			super.saveParam(word, station);
			searchPois();
		}
	}
	
	@Override
	public boolean hasNextPage() {
		// True while lastPage has been requested but has not yet returned items, since currentPage
		// only catches up on a non-empty page.
		if (currentPage < lastPage) {
			return true;
		}
		if (poiQuery != null && poiSearch != null && poiResult != null) {
			// Pages are zero-based: with a page count of 3, pages 0 to 2 exist, so lastPage 1 has
			// a next page and lastPage 2 does not.
			return poiResult.getPageCount() - 1 > lastPage;
		}
		return false;
	}

	// 加载下一页数据
	@Override
	protected void loadPage() {
		// Does nothing until a first result has been accepted.
		if (poiQuery != null && poiSearch != null && poiResult != null) {
			if (poiResult.getPageCount() - 1 > lastPage) {
				showProgress();
				// 设置查询页码
				lastPage++;
				// Reuses the same poiQuery and poiSearch, so the next result still matches
				// poiQuery in onPoiSearched.
				poiQuery.setPageNum(lastPage);
				poiSearch.searchPOIAsyn();

			} else {
				ToastUtils.showToast(context, R.string.no_result);

			}
		}
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {

	}

	/**
	 * POI信息查询回调方法
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		hideProgress();
		// Code 0 counts as success; 27 and 32 map to the network and key error messages.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// A result for a replaced query is dropped without any message.
				if (result.getQuery().equals(poiQuery)) {// 是否是同一条
					poiResult = result;
					List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

					if (poiItems != null && poiItems.size() > 0) {
						// currentPage advances only when the page has items.
						currentPage = lastPage;

						// The list is created lazily; a page-0 result clears earlier items so a
						// new search replaces them, while later pages append.
						if (results == null) {
							results = new ArrayList<PoiMarkerItem<PoiItem>>();
						} else if (lastPage == 0) {
							results.clear();
						}

						for (PoiItem item : poiItems) {
							if (item != null) {
								PoiMarkerItem<PoiItem> markerItem = new PoiMarkerItem<PoiItem>(getResources(),item,
										new LatLng(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude()),item.getTitle(),
										item.getSnippet(),(results.size() % 10) + 1);
								results.add(markerItem);
							}
						}
						
						// Both fragments receive getPageItems() from the shared results.
						listFragment.updateList(getPageItems());
						mapFragment.updateMarkers(getPageItems());
					} else if (suggestionCities != null
							&& suggestionCities.size() > 0) {
						// With no items, suggested cities are shown if there are any; otherwise a
						// no-result toast.
						showSuggestionCities(suggestionCities);
					} else {
						ToastUtils.showToast(PoiSearchActivity.this,
								R.string.no_result);
					}
				}
			} else {
				ToastUtils.showToast(PoiSearchActivity.this,
						R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtils.showToast(PoiSearchActivity.this, R.string.error_network);
		} else if (rCode == 32) {
			ToastUtils.showToast(PoiSearchActivity.this, R.string.error_key);
		} else {
			// Other codes are shown after the error_other text.
			ToastUtils.showToastText(PoiSearchActivity.this, getString(R.string.error_other) + rCode);
		}

	}

	//初始化

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the search box and sets keyword before searchPois below needs it.
		initSearchBox();
		setContentView(R.layout.activity_poi_search);
		
		FragmentManager fm = getSupportFragmentManager();
		
		// The fragments are looked up by layout id, so setContentView must come first.
		listFragment = (PoiSearchListFragment)fm.findFragmentById(R.id.fragment_list);
		mapFragment = (PoiSearchMapFragment)fm.findFragmentById(R.id.fragment_map);
		switchView(true);
		searchPois();
	}

	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.edtxt_search_key:
			// The keyword box opens the input dialog filled with the current keyword, the clear
			// icon opens it empty; both pass the effective city.
			PoiSearchInputFragment.showDialog(this, keyword,prefs.getEffectiveCity());
			break;
		case R.id.img_edittext_clean:
			PoiSearchInputFragment.showDialog(this, "",prefs.getEffectiveCity());
			break;
		default:
			break;
		}
		
	}

}
