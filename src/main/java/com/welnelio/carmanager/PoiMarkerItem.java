/*
 * Describes one map marker: its position, title, snippet and attached data, plus one icon for the
 * normal state and one for the selected state. The first constructor draws the item's index as
 * text on two dot drawables to make numbered icons. The second uses one given icon for both states
 * and leaves index at 0.
 */
package com.welnelio.carmanager;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;

public class PoiMarkerItem<T> implements MarkerInfo<T>{
	private LatLng location;
	private String title;
	private String snippet;
	private T data;
	private int index;
	
	private BitmapDescriptor icon;
	private BitmapDescriptor focusedIcon;

	public PoiMarkerItem(Resources res, T data, LatLng location, String title,
			String snippet, int index) {
		this.data = data;
		this.location = location;
		this.title = title;
		this.snippet = snippet;
		this.index = index;
		// For index 3, both icons show the text "3" drawn over their dot drawable.
		Bitmap iconUnfocused = QrCodeEncoder.drawTextOnDrawable(res,
				R.drawable.ic_poi_dot_unfocused, String.valueOf(this.index));
		Bitmap iconFocused = QrCodeEncoder.drawTextOnDrawable(res,
				R.drawable.ic_poi_dot_focused, String.valueOf(this.index));
		this.icon = BitmapDescriptorFactory.fromBitmap(iconUnfocused);
		this.focusedIcon = BitmapDescriptorFactory.fromBitmap(iconFocused);
	}

	public PoiMarkerItem(T data, LatLng location, String title, String snippet,
			BitmapDescriptor icon) {
		this.data = data;
		this.location = location;
		this.title = title;
		this.snippet = snippet;
		this.icon = icon;
		this.focusedIcon = icon;
	}

	/** 唯一标识该坐标点的数据 */
	@Override
	public int getType() {
		// The index is 0 for items built with a given icon, so all such items report the same
		// type.
		return index;
	}
	
	/** 获取坐标点的位置 */
	@Override
	public LatLng getPosition() {
		return location;
	}

	/** 获取坐标点的标题文字 */
	@Override
	public String getTitle() {
		return title;
	}

	/** 获取坐标点的片段内容 */
	@Override
	public String getSnippet() {
		return snippet;
	}

	/** 获取马克图标 */
	@Override
	public BitmapDescriptor getIcon() {
		return icon;
	}

	/** 获取选中时的马克图标 */
	@Override
	public BitmapDescriptor getSelectedIcon() {
		return focusedIcon;
	}

	/** 获取附加数据 */
	@Override
	public T getData() {
		return data;
	}
}
