/*
 * Holds one menu entry built from a feature table row, plus the icon and label views the grid
 * adapter last bound to it.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItem {
	public int type;
	public int index;
	public String title;
	public String iconUrl;
	public String name;
	public String action;
	public ImageView icon;
	public TextView label;
	public int loginRequired;

	final SearchMenuDialog owner;

	/**
	 * Arguments arrive as icon, name, title, action, type, index and login flag. A login flag of 1
	 * makes handleMenuItem require logon for some types.
	 */
	public MenuItem(SearchMenuDialog dialog, String fetureIcon,
			String featureName, String featureTitle, String fetureAction,
			int featureType, int featureIndex, int IsLogin) {
		owner = dialog;
		this.iconUrl = fetureIcon;
		this.title = featureTitle;
		this.name = featureName;
		this.index = featureIndex;
		this.action = fetureAction;
		this.type = featureType;
		this.loginRequired = IsLogin;
	}

}
