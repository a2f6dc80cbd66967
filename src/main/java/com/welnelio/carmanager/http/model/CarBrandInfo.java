/*
 * Holds one car brand with its first letter and name, bound through @Key fields, and derives a
 * picture URL from the numeric Id.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class CarBrandInfo {

    @Key
    private int Id;

    @Key
    private String firstletter;

    @Key
    private String name;

    public String getFirstletter() {
        return firstletter;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    /**
     * Appends the decimal Id to a fixed prefix that ends in a slash, so Id 7 yields a URL ending
     * in "/7" and an unset Id yields one ending in "/0".
     */
    public String getPicUrl() {
        return "http://img.service.example/img/brand/" + Id;
    }

    public void setFirstletter(String firstletter) {
        this.firstletter = firstletter;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
