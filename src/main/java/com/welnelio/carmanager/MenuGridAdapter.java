/*
 * Adapts the dialog's menu item list to the grid. Each cell view is inflated only when no recycled
 * view is offered. Its icon and label views are then stored on the MenuItem for that position and
 * filled from the item's title and icon URL through the dialog's image loader.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;

import java.util.List;

class MenuGridAdapter extends BaseAdapter {
	final SearchMenuDialog dialog;
	private List<MenuItem> items;

	public MenuGridAdapter(SearchMenuDialog dialog, List items) {
		super();
		this.dialog = dialog;
		this.items = items;
	}

	private void bindItem(MenuItem item) {
		// The icon path becomes a full server URL. An empty URL or a failed load shows the
		// fallback drawable set in the dialog's displayOptions.
		dialog.imageLoader.displayImage(UrlConfig.getSerImageUrl(item.iconUrl), item.icon,
				dialog.displayOptions);
		item.label.setText(item.title);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItem item = items.get(position);

		if (convertView == null) {
			convertView = LayoutInflater
					.from(dialog.getActivity())
					.inflate(R.layout.item_menu_button, null);
		}

		// Each call rebinds the item to the views of the cell now showing it, so these fields
		// always hold the views from the latest getView for that position.
		item.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
		item.label = (TextView) convertView.findViewById(R.id.menu_text);

		bindItem(item);

		return convertView;
	}
}
