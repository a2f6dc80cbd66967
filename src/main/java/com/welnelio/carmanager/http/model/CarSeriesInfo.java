/*
 * Holds one car series with its brand_id link and its series and sub-brand names, bound through
 * @Key fields, and derives a picture URL from its Id.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class CarSeriesInfo {
    @Key
    private int brand_id;

    @Key
    private int Id;

    @Key
    private String series_name;

    @Key
    private String subbrand_name;

    public int getBrand_id() {
        return brand_id;
    }

    public int getId() {
        return Id;
    }

    /**
     * Appends the decimal Id to a fixed prefix, so Id 42 gives the prefix followed by "42"; an Id
     * that was never set gives "0".
     */
    public String getPicUrl() {
        return "http://img.service.example/img/series/" + Id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSubbrand_name() {
        return subbrand_name;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setId(int id) {
        Id = id;
    }
    
    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }
    
    public void setSubbrand_name(String subbrand_name) {
        this.subbrand_name = subbrand_name;
    }

}
