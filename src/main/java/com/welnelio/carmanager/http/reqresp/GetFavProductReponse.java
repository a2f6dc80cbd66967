/*
 * Holds a list of Product objects mapped from the JSON "info" array through @Key, passed in and
 * out by reference through the getter and setter.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.Product;
import com.google.api.client.util.Key;

import java.util.List;

public class GetFavProductReponse extends BasalResponse {
    @Key("info")
    private List<Product> mFavProInfoList;

    public List<Product> getFavProInfoList() {
        return mFavProInfoList;
    }

    public void setFavProInfoList(List<Product> mFavProInfoList) {
        this.mFavProInfoList = mFavProInfoList;
    }
}
