/*
 * Binds a list of IndexInfo to rows that show an icon, a title with a coloured score, and a
 * description. Rows are recycled through a ZhiShuViewHolder kept in each view's tag, so
 * findViewById runs only when a row is first inflated. Each icon is loaded by the activity's image
 * loader from the activity's base URL plus the item's icon path.
 */
package com.welnelio.carmanager;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.IndexInfo;
import com.welnelio.carmanager.weather.WeatherZhiShuActivity;

import java.util.List;

public class ZhiShuListAdapter extends BaseAdapter {
	final WeatherZhiShuActivity activity;
	private List<IndexInfo> indexes;

	public ZhiShuListAdapter(WeatherZhiShuActivity activity,
			List<IndexInfo> indexes) {
		this.activity = activity;
		this.indexes = indexes;
	}

	public int getCount() {
		return indexes.size();
	}

	public Object getItem(int position) {
		return indexes.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ZhiShuViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are cached once.
		if (convertView == null) {
			holder = new ZhiShuViewHolder(this);
			convertView = LayoutInflater.from(WeatherZhiShuActivity.getActivityContext(activity)).inflate(
					R.layout.zhishu_list_item, null);
			holder.icon = ((ImageView) convertView
					.findViewById(R.id.zhishu_icon));
			holder.title = ((TextView) convertView
					.findViewById(R.id.zhishu_title));
			holder.detail = ((TextView) convertView
					.findViewById(R.id.zhishu_detail));
			convertView.setTag(holder);
		} else {
			holder = (ZhiShuViewHolder) convertView.getTag();
		}
		IndexInfo index = indexes.get(position);
		activity.imageLoader.displayImage(WeatherZhiShuActivity.getImageBaseUrl(activity)
				+ index.getIcon(), holder.icon, activity.imageOptions);
		StringBuilder builder = new StringBuilder()
				.append(index.getTipt()).append(" <font color=");
		String str;
		// Scores above 2 are shown in white and scores of 2 or less in yellow; for example, score
		// 3 gives the tip, then "<font color=#ffffff>3</font>", then a space and a suffix
		// character.
		if (index.getZsscore() > 2) {
			str = "#ffffff";
		} else {
			str = "#ffff00";
		}

		str = builder
				.append(str)
				.append(">")
				.append(index.getZsscore())
				.append("</font>")
				.append(" \u5206").toString();
		// Html.fromHtml turns the font tag into a coloured span.
		holder.title.setText(Html.fromHtml(str));
		TextView textview = holder.detail;
		textview.setText(index.getDes());
		return convertView;
	}
}
