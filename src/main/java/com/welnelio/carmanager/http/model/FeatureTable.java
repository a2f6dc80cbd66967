/*
 * Describes one feature entry: its id, display order, name, title, icon URL, a type code, an
 * action string and a flag for whether login is needed. It is parsed from ft_* JSON keys and kept
 * as a LitePal row. CityFeatureTable reads the same ft_id key, so both classes hold the same
 * feature id string. The list of these entries arrives through CityClientInfo's featList.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import org.litepal.crud.DataSupport;

public class FeatureTable extends DataSupport {

	/** 功能排列序号 */
	@Key("ft_index")
	private int FeatureIndex;

	/** 功能点名称 */
	@Key("ft_name")
	private String FeatureName;

	/** 功能点标题 */
	@Key("ft_title")
	private String FeatureTitle;

	/** 功能点图片链接 */
	@Key("ft_icon")
	private String FeatureIcon;

	/** 功能点类型 */
	@Key("ft_type")
	private int FeatureType;

	/** 功能点动作 */
	@Key("ft_act")
	private String FeatureAction;

	/** 是否需要登录 */
	@Key("ft_uinfo")
	private int FeatureIsLogin;

	/** 功能点ID */
	@Key("ft_id")
	private String FeatureId;

	private int id; // 主键

	public String getFeatureAction() {
		return FeatureAction;
	}

	public String getFeatureIcon() {
		return FeatureIcon;
	}

	public String getFeatureId() {
		return FeatureId;
	}

	public int getFeatureIndex() {
		return FeatureIndex;
	}

	public int getFeatureIsLogin() {
		return FeatureIsLogin;
	}

	public String getFeatureName() {
		return FeatureName;
	}

	public String getFeatureTitle() {
		return FeatureTitle;
	}

	public int getFeatureType() {
		return FeatureType;
	}

	public int getId() {
		return id;
	}

	public void setFeatureAction(String featureAction) {
		FeatureAction = featureAction;
	}

	public void setFeatureIcon(String featureIcon) {
		FeatureIcon = featureIcon;
	}

	public void setFeatureId(String featureId) {
		FeatureId = featureId;
	}

	public void setFeatureIndex(int featureIndex) {
		FeatureIndex = featureIndex;
	}

	public void setFeatureIsLogin(int featureIsLogin) {
		FeatureIsLogin = featureIsLogin;
	}

	public void setFeatureName(String featureName) {
		FeatureName = featureName;
	}

	public void setFeatureTitle(String featureTitle) {
		FeatureTitle = featureTitle;
	}

	public void setFeatureType(int featureType) {
		FeatureType = featureType;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Leaves out FeatureIsLogin and the local id, so log lines built from it do not show those
	 * values.
	 */
	@Override
	public String toString() {
		return "FeatureTable [FeatureId=" + FeatureId + ", FeatureName="
				+ FeatureName + ", FeatureIndex=" + FeatureIndex
				+ ", FeatureIcon=" + FeatureIcon + ", FeatureType="
				+ FeatureType + ", FeatureAction=" + FeatureAction
				+ ", FeatureTitle=" + FeatureTitle + "]";
	}

}
