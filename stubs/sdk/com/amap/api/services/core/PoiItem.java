// Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem: one place found by a
// search (id, point, title = name, snippet = address, phone, province, city and district code;
// distance from the centre of a bound search), compared by id.
package com.amap.api.services.core;

public class PoiItem {

	private final String poiId;
	private final LatLonPoint point;
	private final String title;
	private final String snippet;
	private String tel = "";
	private int distance = -1;
	private String provinceName = "";
	private String cityName = "";
	private String cityCode = "";
	private String adCode = "";

	public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
		this.poiId = poiId;
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/** Metres from the centre of a bound search, -1 for other searches. */
	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PoiItem && poiId != null && poiId.equals(((PoiItem) o).poiId);
	}

	@Override
	public int hashCode() {
		return poiId == null ? 0 : poiId.hashCode();
	}

	@Override
	public String toString() {
		return title;
	}
}
