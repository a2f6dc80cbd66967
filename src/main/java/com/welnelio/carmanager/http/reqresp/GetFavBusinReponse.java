/*
 * Holds the favourite businesses as a FavBusinInfo list mapped from the JSON "info" array through
 * @Key. The getter returns that list itself, and toString embeds it, printing null before parsing.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.FavBusinInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetFavBusinReponse extends BasalResponse {
    @Key("info")
    private List<FavBusinInfo> mFavBusinInfoList;

    public List<FavBusinInfo> getFavBusinInfoList() {
        return mFavBusinInfoList;
    }

    public void setFavBusinInfoList(List<FavBusinInfo> list) {
        mFavBusinInfoList = list;
    }

    @Override
    public String toString() {
        return "GetFavBusinReponse [mFavBusinInfoList=" + mFavBusinInfoList
                + "]";
    }
}
