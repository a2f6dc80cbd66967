/*
 * Holds one car model with its name, its series_id link and a seriestype string, bound through
 * @Key fields.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class CarModelInfo {

    @Key
    private int Id;

    @Key
    private String name;

    @Key
    private int series_id;

    @Key
    private String seriestype;
    
    public int getId() {
        return Id;
    }
    
    public String getName() {
        return name;
    }
    
    public int getSeries_id() {
        return series_id;
    }
    
    public String getSeriestype() {
        return seriestype;
    }
    
    public void setId(int id) {
        Id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }
    
    public void setSeriestype(String seriestype) {
        this.seriestype = seriestype;
    }
}
