/*
 * Holds one duration entry of a membership product, parsed from JSON by @Key with each field named
 * after its JSON key, and carried in VipProdInfo's tclist. Its vip_id field shares a name with
 * VipProdInfo's vip_id, but nothing here checks that the two agree.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * 会员产品时长表
 *
 */
public class VipProdList {
	
    @Key
	private long tc_addtime;
    @Key
	private String tc_detail;
    @Key
	private int tc_id;
    @Key
	private String tc_name;
    /**
     * As with vip_price, tc_price is a float, so it holds the nearest binary value rather than an
     * exact decimal.
     */
    @Key
	private float tc_price;
    @Key
	private String tc_remark;
    @Key
	private String vip_id;

	public long getTc_addtime() {
		return tc_addtime;
	}

	public String getTc_detail() {
		return tc_detail;
	}

	public int getTc_id() {
		return tc_id;
	}

	public String getTc_name() {
		return tc_name;
	}

	public float getTc_price() {
		return tc_price;
	}

	public String getTc_remark() {
		return tc_remark;
	}

	public String getVip_id() {
		return vip_id;
	}

	public void setTc_addtime(long tc_addtime) {
		this.tc_addtime = tc_addtime;
	}

	public void setTc_detail(String tc_detail) {
		this.tc_detail = tc_detail;
	}

	public void setTc_id(int tc_id) {
		this.tc_id = tc_id;
	}

	public void setTc_name(String tc_name) {
		this.tc_name = tc_name;
	}

	public void setTc_price(float tc_price) {
		this.tc_price = tc_price;
	}

	public void setTc_remark(String tc_remark) {
		this.tc_remark = tc_remark;
	}

	public void setVip_id(String vip_id) {
		this.vip_id = vip_id;
	}

	@Override
	public String toString() {
		return "VipProdList [tc_id=" + tc_id + ", vip_id=" + vip_id
				+ ", tc_name=" + tc_name + ", tc_remark=" + tc_remark
				+ ", tc_price=" + tc_price + ", tc_detail=" + tc_detail
				+ ", tc_addtime=" + tc_addtime + "]";
	}
	

}
