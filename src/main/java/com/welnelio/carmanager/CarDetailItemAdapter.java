/*
 * List adapter that shows the given strings as rows, inflating textviewbutton once per row view
 * and reusing it through an ItemViewHolder stored as the view's tag.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.car.CarDetailActivity;

public class CarDetailItemAdapter extends BaseAdapter {

	final CarDetailActivity activity;
	private String[] items;

	public CarDetailItemAdapter(CarDetailActivity activity, String[] items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must be non-null; an empty array gives an empty list.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// Only a new view is inflated and searched with findViewById; a recycled view brings its
		// holder back from the tag.
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(
					CarDetailActivity.getActivityContext(activity))
					.inflate(R.layout.textviewbutton, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.textview_button);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Only positions below 32 and position 35 receive text here, the same positions
		// CarDetailItemClickListener acts on.
		if (position < 32
				|| position == 35) {
			holder.textView.setText(items[position]);
		}

		return convertView;
	}
}
