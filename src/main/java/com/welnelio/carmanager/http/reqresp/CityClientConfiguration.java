/*
 * Plain holder for the "info" object of ConfigurationResponse. Key binds details, new_ver and
 * now_ver by their own field names, and the getters and setters only read and write those fields.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.Configuration;
import com.google.api.client.util.Key;

import java.util.List;

public class CityClientConfiguration {

	@Key
	private List<Configuration> details;// 参数详情

	@Key
	private String new_ver;// 更新版本

	@Key
	private String now_ver;// 当前版本

	public List<Configuration> getDetails() {
		return details;
	}

	public String getNew_ver() {
		return new_ver;
	}

	public String getNow_ver() {
		return now_ver;
	}

	public void setDetails(List<Configuration> details) {
		this.details = details;
	}

	public void setNew_ver(String new_ver) {
		this.new_ver = new_ver;
	}

	public void setNow_ver(String now_ver) {
		this.now_ver = now_ver;
	}
	
	
}
