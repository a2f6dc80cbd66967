/*
 * Holds one index entry as google-http-client parses it from JSON, each bare @Key reading the
 * member with the field's own name. Serializable lets the whole object go through Java
 * serialization.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.io.Serializable;

public class IndexInfo implements Serializable{
  @Key
  private String icon ;
  @Key
  private String title;
  @Key
  private String des;
  @Key
  private String zs;
  /**
   * The only primitive field, so it is 0 when missing while the Strings stay null.
   */
  @Key
  private int zsscore;
  @Key
  private String tipt;

public String getIcon() {
	return icon;
}
public void setIcon(String icon) {
	this.icon = icon;
}
public String getTitle() {
	return title;
}
public void setTitle(String title) {
	this.title = title;
}
public String getDes() {
	return des;
}
public void setDes(String des) {
	this.des = des;
}
public String getZs() {
	return zs;
}
public void setZs(String zs) {
	this.zs = zs;
}
public int getZsscore() {
	return zsscore;
}
public void setZsscore(int zsscore) {
	this.zsscore = zsscore;
}
public String getTipt() {
	return tipt;
}
public void setTipt(String tipt) {
	this.tipt = tipt;
}


 
}
