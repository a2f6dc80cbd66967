package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class BusinProInfo {
    /**
     * Primitive fields keep 0 (or 0.0) when the key is absent from the response, so a missing
     * value cannot be told apart from a real zero.
     */
    @Key
    private int id;
    @Key
    private int b_id;
    @Key
    private int p_hide;
    /**
     * String fields stay null when the key is absent; callers must check before use.
     */
    @Key
    private String p_name;
    @Key
    private int p_type;
    /**
     * The start and end dates are held as long values; the unit is whatever the server sends and
     * is never converted here.
     */
    @Key
    private long p_startdate;
    @Key
    private long p_enddate;
    @Key
    private String p_ewm;
    @Key
    private String p_icon;
    /**
     * Prices are float, so sums and comparisons of several prices can pick up rounding error.
     */
    @Key
    private float p_jiesuan_price;
    @Key
    private float p_price;
    @Key
    private float p_vip_price;
    @Key
    private float p_tuangou_price;
    @Key
    private String p_service_area;
    @Key
    private String p_service_outline;
    /**
     * Here p_lanmu is a String, while BusinSoulist declares the same key as int; values from one
     * class cannot be copied into the other without conversion.
     */
    @Key
    private String p_lanmu;
    @Key
    private String p_leixing;
    @Key
    private int p_maxbuy_day;
    @Key
    private String p_notes;
    @Key
    private String p_mingxi;

    /**
     * @return the b_id
     */
    public int getB_id() {
        return b_id;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the p_enddate
     */
    public long getP_enddate() {
        return p_enddate;
    }

    /**
     * @return the p_ewm
     */
    public String getP_ewm() {
        return p_ewm;
    }

    /**
     * @return the p_hide
     */
    public int getP_hide() {
        return p_hide;
    }

    /**
     * @return the p_icon
     */
    public String getP_icon() {
        return p_icon;
    }

    /**
     * @return the p_jiesuan_price
     */
    public float getP_jiesuan_price() {
        return p_jiesuan_price;
    }

    /**
     * @return the p_lanmu
     */
    public String getP_lanmu() {
        return p_lanmu;
    }

    /**
     * @return the p_leixing
     */
    public String getP_leixing() {
        return p_leixing;
    }

    /**
     * @return the p_maxbuy_day
     */
    public int getP_maxbuy_day() {
        return p_maxbuy_day;
    }

    /**
     * @return the p_mingxi
     */
    public String getP_mingxi() {
        return p_mingxi;
    }

    /**
     * @return the p_name
     */
    public String getP_name() {
        return p_name;
    }

    /**
     * @return the p_notes
     */
    public String getP_notes() {
        return p_notes;
    }

    /**
     * @return the p_price
     */
    public float getP_price() {
        return p_price;
    }

    /**
     * @return the p_service_area
     */
    public String getP_service_area() {
        return p_service_area;
    }

    /**
     * @return the p_service_outline
     */
    public String getP_service_outline() {
        return p_service_outline;
    }

    /**
     * @return the p_startdate
     */
    public long getP_startdate() {
        return p_startdate;
    }

    /**
     * @return the p_tuangou_price
     */
    public float getP_tuangou_price() {
        return p_tuangou_price;
    }

    /**
     * @return the p_type
     */
    public int getP_type() {
        return p_type;
    }

    /**
     * @return the p_vip_price
     */
    public float getP_vip_price() {
        return p_vip_price;
    }

    /**
     * @param b_id the b_id to set
     */
    public void setB_id(int b_id) {
        this.b_id = b_id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param p_enddate the p_enddate to set
     */
    public void setP_enddate(long p_enddate) {
        this.p_enddate = p_enddate;
    }

    /**
     * @param p_ewm the p_ewm to set
     */
    public void setP_ewm(String p_ewm) {
        this.p_ewm = p_ewm;
    }

    /**
     * @param p_hide the p_hide to set
     */
    public void setP_hide(int p_hide) {
        this.p_hide = p_hide;
    }

    /**
     * @param p_icon the p_icon to set
     */
    public void setP_icon(String p_icon) {
        this.p_icon = p_icon;
    }

    /**
     * @param p_jiesuan_price the p_jiesuan_price to set
     */
    public void setP_jiesuan_price(float p_jiesuan_price) {
        this.p_jiesuan_price = p_jiesuan_price;
    }

    /**
     * @param p_lanmu the p_lanmu to set
     */
    public void setP_lanmu(String p_lanmu) {
        this.p_lanmu = p_lanmu;
    }

    /**
     * @param p_leixing the p_leixing to set
     */
    public void setP_leixing(String p_leixing) {
        this.p_leixing = p_leixing;
    }

    /**
     * @param p_maxbuy_day the p_maxbuy_day to set
     */
    public void setP_maxbuy_day(int p_maxbuy_day) {
        this.p_maxbuy_day = p_maxbuy_day;
    }

    /**
     * @param p_mingxi the p_mingxi to set
     */
    public void setP_mingxi(String p_mingxi) {
        this.p_mingxi = p_mingxi;
    }

    /**
     * @param p_name the p_name to set
     */
    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    /**
     * @param p_notes the p_notes to set
     */
    public void setP_notes(String p_notes) {
        this.p_notes = p_notes;
    }

    /**
     * @param p_price the p_price to set
     */
    public void setP_price(float p_price) {
        this.p_price = p_price;
    }

    /**
     * @param p_service_area the p_service_area to set
     */
    public void setP_service_area(String p_service_area) {
        this.p_service_area = p_service_area;
    }

    /**
     * @param p_service_outline the p_service_outline to set
     */
    public void setP_service_outline(String p_service_outline) {
        this.p_service_outline = p_service_outline;
    }

    /**
     * @param p_startdate the p_startdate to set
     */
    public void setP_startdate(long p_startdate) {
        this.p_startdate = p_startdate;
    }

    /**
     * @param p_tuangou_price the p_tuangou_price to set
     */
    public void setP_tuangou_price(float p_tuangou_price) {
        this.p_tuangou_price = p_tuangou_price;
    }

    /**
     * @param p_type the p_type to set
     */
    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    /**
     * @param p_vip_price the p_vip_price to set
     */
    public void setP_vip_price(float p_vip_price) {
        this.p_vip_price = p_vip_price;
    }

    @Override
    public String toString() {
        // Lists every field, nulls included, in declaration order; meant for logging only.
        return "BusinProInfo [id=" + id + ", b_id=" + b_id + ", p_hide=" + p_hide + ", p_name="
                + p_name + ", p_type=" + p_type + ", p_startdate=" + p_startdate + ", p_enddate="
                + p_enddate + ", p_ewm=" + p_ewm + ", p_icon=" + p_icon + ", p_jiesuan_price="
                + p_jiesuan_price + ", p_price=" + p_price + ", p_vip_price=" + p_vip_price
                + ", p_tuangou_price=" + p_tuangou_price + ", p_service_area=" + p_service_area
                + ", p_service_outline=" + p_service_outline + ", p_lanmu=" + p_lanmu
                + ", p_leixing=" + p_leixing + ", p_maxbuy_day=" + p_maxbuy_day + ", p_notes="
                + p_notes + ", p_mingxi=" + p_mingxi + "]";
    }
}
