/*
 * Holds one membership product as parsed from JSON, with each field bound by @Key to the JSON key
 * of the same name and a nested list of VipProdList entries under tclist. Nothing is computed: the
 * accessors only read and write the fields, and toString prints the scalar fields followed by the
 * list.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * 会员产品信息
 *
 */
public class VipProdInfo {
	
	@Key
    private List<VipProdList> tclist;
    @Key
    private long vip_addtime;
    @Key
    private String vip_id;
    @Key
    private String vip_name;
    /**
     * The price is a float, so a value such as 0.1 is stored as the nearest binary float rather
     * than exactly.
     */
    @Key
    private float vip_price;
    @Key
    private int vip_state;
    @Key
    private int vip_time;

    
	public List<VipProdList> getTclist() {
		return tclist;
	}

	public long getVip_addtime() {
		return vip_addtime;
	}

	public String getVip_id() {
		return vip_id;
	}

	public String getVip_name() {
		return vip_name;
	}

	public float getVip_price() {
		return vip_price;
	}

	public int getVip_state() {
		return vip_state;
	}

	public int getVip_time() {
		return vip_time;
	}

	public void setTclist(List<VipProdList> tclist) {
		this.tclist = tclist;
	}

	public void setVip_addtime(long vip_addtime) {
		this.vip_addtime = vip_addtime;
	}

	public void setVip_id(String vip_id) {
		this.vip_id = vip_id;
	}

	public void setVip_name(String vip_name) {
		this.vip_name = vip_name;
	}

	public void setVip_price(float vip_price) {
		this.vip_price = vip_price;
	}

	public void setVip_state(int vip_state) {
		this.vip_state = vip_state;
	}

	public void setVip_time(int vip_time) {
		this.vip_time = vip_time;
	}

	@Override
	public String toString() {
		return "VipProdInfo [vip_id=" + vip_id + ", vip_name=" + vip_name
				+ ", vip_time=" + vip_time + ", vip_price=" + vip_price
				+ ", vip_state=" + vip_state + ", vip_addtime=" + vip_addtime
				+ ", tclist=" + tclist + "]";
	}

}
