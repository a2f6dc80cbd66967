package com.welnelio.carmanager;

/**
 * 应用包
 * 
 * @see #getPackageName()
 */
public interface PackageProvider {
	/**
	 * 获得该对象关联的应用的包名
	 * 
	 * @return 应用包名
	 */
	public String getPackageName();
}
