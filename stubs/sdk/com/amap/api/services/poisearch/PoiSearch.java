// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch, a server call in
// the real SDK, here a small working replacement over the stand-in's POI data (LocalServer):
// keyword (name, address or type), category, city (name, code or adcode), optional bound around
// a point (results sorted by distance), pages numbered from 0. Answers arrive on the main
// thread with code 0 on success; when the city has nothing but other cities do, those come as
// suggestion cities.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalServer;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query implements Cloneable {
		private final String queryString;
		private final String category;
		private final String city;
		private int pageSize = 20;
		private int pageNum = 0;

		public Query(String query, String ctgr) {
			this(query, ctgr, "");
		}

		public Query(String query, String ctgr, String city) {
			this.queryString = query;
			this.category = ctgr;
			this.city = city;
		}

		public String getQueryString() {
			return queryString;
		}

		public String getCategory() {
			return category;
		}

		public String getCity() {
			return city;
		}

		/** 1 to 100 results a page; other values are clamped. */
		public void setPageSize(int size) {
			pageSize = Math.max(1, Math.min(100, size));
		}

		public int getPageSize() {
			return pageSize;
		}

		/** Pages are numbered from 0. */
		public void setPageNum(int num) {
			pageNum = Math.max(0, num);
		}

		public int getPageNum() {
			return pageNum;
		}

		@Override
		protected Query clone() {
			Query copy = new Query(queryString, category, city);
			copy.pageSize = pageSize;
			copy.pageNum = pageNum;
			return copy;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (!(o instanceof Query))
				return false;
			Query other = (Query) o;
			return same(queryString, other.queryString) && same(category, other.category)
					&& same(city, other.city) && pageSize == other.pageSize
					&& pageNum == other.pageNum;
		}

		private static boolean same(String a, String b) {
			return a == null ? b == null : a.equals(b);
		}

		@Override
		public int hashCode() {
			int h = queryString == null ? 0 : queryString.hashCode();
			h = 31 * h + (category == null ? 0 : category.hashCode());
			h = 31 * h + (city == null ? 0 : city.hashCode());
			return 31 * (31 * h + pageSize) + pageNum;
		}
	}

	public static class SearchBound {
		private final LatLonPoint center;
		private final int range;

		public SearchBound(LatLonPoint center, int radiusInMeters) {
			this.center = center;
			this.range = radiusInMeters;
		}

		public LatLonPoint getCenter() {
			return center;
		}

		public int getRange() {
			return range;
		}
	}

	private Query query;
	private SearchBound bound;
	private OnPoiSearchListener listener;

	/**
	 * The context is ignored in this stub, while the real SDK needs it for its server requests.
	 */
	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public Query getQuery() {
		return query;
	}

	public SearchBound getBound() {
		return bound;
	}

	/** Searches now and returns the page; an empty keyword and category give an empty result. */
	public PoiResult searchPOI() throws AMapException {
		if (query == null)
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		final Query asked = query.clone();
		final String keyword = asked.getQueryString();
		final String category = asked.getCategory();
		boolean noCriteria = (keyword == null || keyword.trim().isEmpty())
				&& (category == null || category.trim().isEmpty());

		List<LocalServer.Row> found = new ArrayList<LocalServer.Row>();
		Map<String, List<LocalServer.Row>> elsewhere = new LinkedHashMap<String, List<LocalServer.Row>>();
		if (!noCriteria) {
			for (LocalServer.Row row : LocalServer.rows()) {
				if (!LocalServer.keywordMatches(row, keyword)
						|| !LocalServer.categoryMatches(row, category))
					continue;
				if (bound != null && bound.getCenter() != null
						&& LocalServer.distance(bound.getCenter(), row.point()) > bound.getRange())
					continue;
				if (LocalServer.cityMatches(row, asked.getCity())) {
					found.add(row);
				} else {
					List<LocalServer.Row> list = elsewhere.get(row.cityAdCode);
					if (list == null) {
						list = new ArrayList<LocalServer.Row>();
						elsewhere.put(row.cityAdCode, list);
					}
					list.add(row);
				}
			}
		}
		if (bound != null && bound.getCenter() != null) {
			final LatLonPoint center = bound.getCenter();
			Collections.sort(found, new Comparator<LocalServer.Row>() {
				@Override
				public int compare(LocalServer.Row a, LocalServer.Row b) {
					return Double.compare(LocalServer.distance(center, a.point()),
							LocalServer.distance(center, b.point()));
				}
			});
		}

		int size = asked.getPageSize();
		int pageCount = (found.size() + size - 1) / size;
		ArrayList<PoiItem> page = new ArrayList<PoiItem>();
		for (int i = asked.getPageNum() * size; i < found.size() && page.size() < size; i++) {
			LocalServer.Row row = found.get(i);
			PoiItem item = row.toPoiItem();
			if (bound != null && bound.getCenter() != null) {
				item.setDistance((int) Math.round(LocalServer.distance(bound.getCenter(), row.point())));
			}
			page.add(item);
		}
		List<SuggestionCity> suggestions = new ArrayList<SuggestionCity>();
		if (found.isEmpty()) {
			for (List<LocalServer.Row> list : elsewhere.values()) {
				LocalServer.Row first = list.get(0);
				suggestions.add(new SuggestionCity(first.cityName, first.cityCode, first.cityAdCode,
						list.size()));
			}
		}
		return new PoiResult(asked, bound, page, pageCount, suggestions);
	}

	/**
	 * The search runs at once on the calling thread and only the answer is posted, unlike the real
	 * SDK, which runs the request off the caller's thread; the caller waits here until the whole
	 * search is done.
	 */
	public void searchPOIAsyn() {
		int code = 0;
		PoiResult result = null;
		try {
			result = searchPOI();
		} catch (AMapException e) {
			code = e.getErrorCode();
		}
		final PoiResult answer = result;
		final int rCode = code;
		final OnPoiSearchListener target = listener;
		LocalServer.deliver(new Runnable() {
			@Override
			public void run() {
				if (target != null)
					target.onPoiSearched(answer, rCode);
			}
		});
	}

	/** Answers the detail of the POI with this id (null detail when there is none), code 0. */
	public void searchPOIDetailAsyn(String poiId) {
		LocalServer.Row row = poiId == null ? null : LocalServer.find(poiId);
		final PoiItemDetail detail = row == null ? null : row.fill(new PoiItemDetail(row.id,
				row.point(), row.name, row.address));
		final OnPoiSearchListener target = listener;
		LocalServer.deliver(new Runnable() {
			@Override
			public void run() {
				if (target != null)
					target.onPoiItemDetailSearched(detail, 0);
			}
		});
	}
}
