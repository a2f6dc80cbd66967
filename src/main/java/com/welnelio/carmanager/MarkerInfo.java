package com.welnelio.carmanager;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

/**
 * 标记信息的抽象接口.结合MarkerBuilder使用
 * 
 * @see MarkerBuilder
 * 
 * @param <T>
 *            要跟标记关联的数据类型
 */
public interface MarkerInfo<T> {

	/**
	 * @return the position
	 */
	public LatLng getPosition();

	/**
	 * @return the title
	 */
	public String getTitle();

	/**
	 * @return the snippet
	 */
	public String getSnippet();

	/**
	 * @return the icon
	 */
	public BitmapDescriptor getIcon();

	/**
	 * @return the selectedIcon
	 */
	public BitmapDescriptor getSelectedIcon();

	/**
	 * 返回要关联的数据对象
	 * 
	 * @return 关联数据
	 */
	public T getData();
	
	/**
	 * Type code copied into MarkerBuilder and exposed as getMarkerType; its values are defined by
	 * implementers.
	 */
	public int getType();

}
