/*
 * Plain holder for one city row: the display name, its string code and the sort key, which
 * CityDatabase fills from the fc column.
 */
package com.welnelio.carmanager;

/**
 * 城市Bean类
 * 
 */
public class CityInfo2 {
    //城市名称
	String cityName;
 //城市代码
    String cityCode;
    //首字母
    String sortKey;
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
    public String getSortKey() {
        return sortKey;
    }
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
