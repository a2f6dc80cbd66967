// Stand-in for the AMap search SDK's (old v2) com.amap.api.services.poisearch.PoiItemDetail: the
// detail of one POI, answered by PoiSearch.searchPOIDetailAsyn from the stand-in's POI data.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemDetail extends PoiItem {

	public PoiItemDetail(String poiId, LatLonPoint point, String title, String snippet) {
		super(poiId, point, title, snippet);
	}
}
