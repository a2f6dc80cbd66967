/*
 * Adapter for the province grid of the post activity. It shows one textviewbutton cell per array
 * entry and keeps a TextButtonHolder in each view's tag. getItem returns the position itself, not
 * the string.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.car.YichetiePostActivity;

public class StringArrayAdapter extends BaseAdapter {
	final YichetiePostActivity activity;
	private String[] items;
	
	public StringArrayAdapter(YichetiePostActivity activity, String[] items){
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextButtonHolder holder;
		if (convertView == null) {
			holder = new TextButtonHolder(this);
			convertView = LayoutInflater.from(YichetiePostActivity.getActivityContext(activity)).inflate(R.layout.textviewbutton, null);
			holder.textView = (TextView) convertView.findViewById(R.id.textview_button);
			convertView.setTag(holder);
		} else {
			holder = (TextButtonHolder) convertView.getTag();
		}
		// Only positions below 32 and position 35 get text, matching ProvinceItemClickListener.
		// Other cells keep the text the inflated or recycled view already had.
		if (position < 32 || position == 35) {
			holder.textView.setText(items[position]);
		}
		return convertView;
	}
}
