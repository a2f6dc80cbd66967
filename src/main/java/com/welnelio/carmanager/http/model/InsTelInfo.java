/*
 * Holds an insurer's icon, telephone and name from JSON, each bare @Key reading the same-named
 * member. The icon is an int, so it is 0 when missing.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class InsTelInfo {
  @Key
  private int ins_icon;
  @Key
  private String ins_tel;
  @Key
  private String ins_name;
public int getIns_icon() {
	return ins_icon;
}
public void setIns_icon(int ins_icon) {
	this.ins_icon = ins_icon;
}

public String getIns_tel() {
	return ins_tel;
}
public void setIns_tel(String ins_tel) {
	this.ins_tel = ins_tel;
}
public String getIns_name() {
	return ins_name;
}
public void setIns_name(String ins_name) {
	this.ins_name = ins_name;
}

}
