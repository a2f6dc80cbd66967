/*
 * Holds one city's record keyed by citycode, with a start and an end time and one String per
 * weekday from Monday to Friday, bound through @Key. The fields are package-private, so classes in
 * this package can read them without the getters.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class CarLimitInfo {
    @Key
    String citycode;
    @Key
    long enddate;
    @Key
    String l_Monday;
    @Key
    String l_Thursday;
    @Key
    String l_Tuesday;
    @Key
    String l_Wednesday;
    @Key
    String l_friday;
    @Key
    long startdate;

    public String getCitycode() {
        return citycode;
    }

    public long getEnddate() {
        return enddate;
    }

    public String getL_Monday() {
        return l_Monday;
    }

    public String getL_Thursday() {
        return l_Thursday;
    }

    public String getL_Tuesday() {
        return l_Tuesday;
    }

    public String getL_Wednesday() {
        return l_Wednesday;
    }

    public String getL_friday() {
        return l_friday;
    }

    public long getStartdate() {
        return startdate;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public void setL_Monday(String l_Monday) {
        this.l_Monday = l_Monday;
    }

    public void setL_Thursday(String l_Thursday) {
        this.l_Thursday = l_Thursday;
    }

    public void setL_Tuesday(String l_Tuesday) {
        this.l_Tuesday = l_Tuesday;
    }

    public void setL_Wednesday(String l_Wednesday) {
        this.l_Wednesday = l_Wednesday;
    }

    public void setL_friday(String l_friday) {
        this.l_friday = l_friday;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }
}
