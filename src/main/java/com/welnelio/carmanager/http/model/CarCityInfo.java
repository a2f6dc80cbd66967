/*
 * Holds one city entry linked to a plate and a user account, bound through @Key fields. getUrlpic
 * derives an image URL from city_code through UrlConfig, and toString includes that derived value
 * alongside the stored fields.
 */
package com.welnelio.carmanager.http.model;

import android.text.TextUtils;

import com.welnelio.carmanager.http.UrlConfig;
import com.google.api.client.util.Key;

/**
 * 城市信息实体类
 */
public class CarCityInfo{
	
	/**
	 * The String fields start as empty strings, so a freshly constructed instance returns ""
	 * rather than null from its getters; a setter can still store null.
	 */
	@Key
    private String carno = "";
   
	@Key
    private String city_code = "";
   
	@Key
    private String cityname = "";
   
	@Key
    private String userno = "";
    
	@Key
    private int id;
    
    public String getCarno() {
        return carno;
    }
    public String getCity_code() {
        return city_code;
    }
    public String getCityname() {
        return cityname;
    }
    public int getId() {
        return id;
    }
    public String getUrlpic() {
    	// TextUtils.isEmpty treats null and "" alike, so either one returns "" at once and
    	// UrlConfig.getWzImageUrl is only called with a non-empty code.
    	if(TextUtils.isEmpty(city_code))return "";
		return UrlConfig.getWzImageUrl(city_code);
    }
    public String getUserno() {
        return userno;
    }
    /**
     * @param carno the carno to set
     */
    public void setCarno(String carno) {
        this.carno = carno;
    }
    /**
     * @param city_code the city_code to set
     */
    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }
    /**
     * @param cityname the cityname to set
     */
    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }
    
    /**
     * @param userno the userno to set
     */
    public void setUserno(String userno) {
        this.userno = userno;
    }
    @Override
    public String toString() {
        // Calls getUrlpic, so printing an instance also runs the URL builder for the current
        // city_code.
        return "CarCityInfo [carno=" + carno + ", city_code=" + city_code
                + ", cityname=" + cityname + ", userno=" + userno + ", id="
                + id + ", getUrlpic()=" + getUrlpic() + "]";
    }
}
