/*
 * Supplies the rows of a popup spinner's dropdown list, each showing a label from items, with a
 * parallel values array read through getValue. The selected row is coloured blue and the others
 * dark gray. Each row's left padding is worked out from the spinner's position on screen, so the
 * text lines up with the spinner. items and values share positions, and getCount uses only items.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.search.busin.BusinSearchListFragment;
import com.welnelio.carmanager.widget.PopupSpinnerView;

public final class PopupSpinnerAdapter extends BaseAdapter {

	final BusinSearchListFragment fragment;
	private PopupSpinnerView spinner;
	private String[] items;
	private int[] values;

	private PopupSpinnerAdapter(final BusinSearchListFragment fragment,
			final PopupSpinnerView spinner,
			final String[] items,
			final int[] values) {
		super();
		this.fragment = fragment;
		this.spinner = spinner;
		this.items = items;
		this.values = values;
	}

	// 供外部调用的构造方法，最后一个参数不使用
	public PopupSpinnerAdapter(final BusinSearchListFragment fragment,
			final PopupSpinnerView spinner,
			final String[] items,
			final int[] values,
			final PopupSpinnerAdapter unused) {
		this(fragment, spinner, items, values);
	}

	public String getText(final int position) {
		return this.items[position];
	}

	public int getValue(final int position) {
		return this.values[position];
	}

	@Override
	public int getCount() {
		return this.items.length;
	}

	@Override
	public Object getItem(final int position) {
		return getText(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Rows are inflated without a parent and reused when a convertView is given.
			view = fragment.getActivity().getLayoutInflater().inflate(
					R.layout.list_item_busin_spinner, null);
		}

		TextView textView = (TextView) view.findViewById(R.id.txt);
		// Each array receives a screen x and y, and only index 0, the x, is used below.
		int[] x = new int[2];
		int[] y = new int[2];
		spinner.getLocationOnScreen(x);
		((View)spinner.getParent()).getLocationOnScreen(y);

		// The left padding is the spinner's x minus its parent's x, minus the list padding; for
		// example, 240 - 0 - 16 gives 224. It is measured on every call, so it follows the
		// spinner's current position.
		textView.setPadding(x[0]-y[0]-spinner.getListViewPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
		textView.setText(items[position]);
		// The colour is chosen from the spinner's selected position on each bind, so a recycled
		// row does not keep the old highlight.
		textView.setTextColor(spinner.getSelectedPosition() == position ? this.fragment
				.getResources().getColor(R.color.text_color_blue) : this.fragment
				.getResources().getColor(R.color.text_color_dark_gray));
		return view;
	}

}
