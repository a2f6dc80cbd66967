/*
 * Wraps an AMap MarkerOptions filled from a MarkerInfo and adds a separate selected-state icon,
 * the data object and an integer type. The constructor copies position, title, snippet and icon
 * into the options and centers the anchor. Setters write straight into the options and return this
 * for chaining. buildMarkerOptions returns the same options object each time, with its icon set
 * for the requested state.
 */
package com.welnelio.carmanager;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 标记创建器.包装MarkerOptions
 * 
 * @see MarkerOptions
 * 
 * @param <T>
 *            要关联的数据类型
 */

public class MarkerBuilder<T> {
	private final MarkerOptions options;
	/**
	 * Kept outside the options because MarkerOptions has only one icon slot; it may be null.
	 */
	private BitmapDescriptor selectedIcon;
	private T data;
	private int markerType;

	/**
	 * 构造标记构建器
	 * 
	 * @param info
	 *            标记信息
	 */
	public MarkerBuilder(MarkerInfo<T> info) {
		// info must be non-null, because every getter on it is called here.
		markerType = info.getType();
		data = info.getData();
		options = new MarkerOptions();
		setPosition(info.getPosition());
		setTitle(info.getTitle());
		setSnippet(info.getSnippet());
		setIcon(info.getIcon());
		setSelectedIcon(info.getSelectedIcon());
		// Anchor 0.5/0.5 centers the icon on the position; setAnchor can override it afterwards.
		setAnchor(0.5f, 0.5f);
	}

	public float getAnchorU() {
		return options.getAnchorU();
	}

	/**
	 * 构建标记Option
	 * 
	 * @param selected
	 *            如果选中,采用外部注册的选中用的图标
	 * @return MarkerOptions
	 */
	public MarkerOptions buildMarkerOptions(boolean selected) {
		// 根据是否选中状态,替换标记图标
		return options.icon(selected ? (getSelectedIcon() == null ? getIcon()
				: getSelectedIcon()) : getIcon());
	}

	public MarkerBuilder<T> setAnchor(float anchorU, float anchorV) {
		options.anchor(anchorU, anchorV);
		return this;
	}

	public MarkerBuilder<T> setIcon(BitmapDescriptor icon) {
		options.icon(icon);
		return this;
	}

	public MarkerBuilder<T> setPosition(LatLng position) {
		options.position(position);
		return this;
	}

	public MarkerBuilder<T> setSnippet(String snippet) {
		options.snippet(snippet);
		return this;
	}

	public float getAnchorV() {
		return options.getAnchorV();
	}

	/**
	 * 设置选中标记上面的图标
	 * 
	 * @param selectedIcon
	 *            选中标记上面的图标
	 */
	public MarkerBuilder<T> setSelectedIcon(BitmapDescriptor selectedIcon) {
		// Only stored here; it reaches the options through buildMarkerOptions(true), or through
		// MarkerManager.selectMarker.
		this.selectedIcon = selectedIcon;
		return this;
	}

	public MarkerBuilder<T> setTitle(String title) {
		options.title(title);
		return this;
	}

	public MarkerBuilder<T> setDraggable(boolean draggable) {
		options.draggable(draggable);
		return this;
	}

	public BitmapDescriptor getIcon() {
		return options.getIcon();
	}

	public MarkerBuilder<T> setVisible(boolean visible) {
		options.visible(visible);
		return this;
	}

	/**
	 * @see com.amap.api.maps2d.model.MarkerOptions#getPosition()
	 */
	public LatLng getPosition() {
		return options.getPosition();
	}

	/**
	 * @see com.amap.api.maps2d.model.MarkerOptions#getSnippet()
	 */
	public String getSnippet() {
		return options.getSnippet();
	}

	/**
	 * @see com.amap.api.maps2d.model.MarkerOptions#getTitle()
	 */
	public String getTitle() {
		return options.getTitle();
	}

	/**
	 * @see com.amap.api.maps2d.model.MarkerOptions#isDraggable()
	 */
	public boolean isDraggable() {
		return options.isDraggable();
	}

	/**
	 * @see com.amap.api.maps2d.model.MarkerOptions#isVisible()
	 */
	public boolean isVisible() {
		return options.isVisible();
	}

	/**
	 * May be null; MarkerManager.selectMarker passes it to the marker as is.
	 */
	public BitmapDescriptor getSelectedIcon() {
		return selectedIcon;
	}

	/**
	 * @return 要关联的数据
	 */
	public T getData() {
		return data;
	}

	public int getMarkerType() {
		return markerType;
	}

}
