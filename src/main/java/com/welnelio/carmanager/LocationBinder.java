/*
 * Binder that carries the LocationService and the binding Intent, and reports that Intent's
 * package as its package name.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.os.Binder;

import com.welnelio.carmanager.amap.LocationService;

/**
 * 系统定位绑定对象
 */
public class LocationBinder extends Binder implements PackageProvider {
	final LocationService service;

	private Intent intent;

	public LocationBinder(LocationService service, Intent intent) {
		super();
		this.service = service;
		this.intent = intent;
	}

	@Override
	public String getPackageName() {
		// Returns Intent.getPackage(), which is null when the Intent names no package.
		return intent.getPackage();
	}

}
