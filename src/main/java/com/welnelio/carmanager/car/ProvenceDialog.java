/*
 * Builds a grid of clickable text cells, one per entry of the provence string array, plus a
 * trailing done cell, and lays them out itself. Cells go nine to a row with fixed margins. The
 * done cell is placed from the positions of cells the same pass has just laid out. Listeners are
 * attached by child index, which relies on that child order.
 */
package com.welnelio.carmanager.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.DensityUtil;
import com.welnelio.carmanager.ProvenceSelectListener;
import com.welnelio.carmanager.ProvenceItemClickListener;

@SuppressLint("NewApi")
public class ProvenceDialog extends ViewGroup {
	private String[] provinces;

	public ProvenceDialog(Context context) {
		super(context);
		initProvinces();
	}

	public ProvenceDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		initProvinces();
	}

	@SuppressLint("NewApi")
	private void initProvinces() {
		// Child i holds provinces[i], and the done cell is added after the loop at index
		// provinces.length.
		provinces = getResources().getStringArray(R.array.provence);
		for (int i = 0; i < provinces.length; i++) {
			TextView textView = new TextView(getContext());
			textView.setTextSize(18);
			textView.setTextColor(getResources().getColor(R.color.black));
			textView.setGravity(Gravity.CENTER);
			textView.setText(provinces[i]);
			textView.setBackground(getResources().getDrawable(R.drawable.provence_btn_bg));
			addView(textView);
		}
		TextView doneBtn = new TextView(getContext());
		doneBtn.setBackground(getResources().getDrawable(R.drawable.provence_btn_bg));
		doneBtn.setText(getResources().getString(R.string.string_done));
		doneBtn.setTextSize(13);
		doneBtn.setGravity(Gravity.CENTER);
		addView(doneBtn);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int X_MARGIN = DensityUtil.dipToPx(getContext(), 5);
		final int Y_MARGIN = DensityUtil.dipToPx(getContext(), 10);
		// Nine cells and nine margins share the width. With r - l = 1080 and X_MARGIN = 15,
		// itemWidth = (1080 - 135) / 9 = 105, and column x starts at 7 + x * 120.
		final int itemWidth = (r - l - X_MARGIN * 9) / 9;// 一行9个
		int x = 0;
		int y = 0;
		for (int i = 0; i < provinces.length; i++) {
			TextView textView = (TextView) getChildAt(i);
			int left = X_MARGIN / 2 + x * (itemWidth + X_MARGIN);
			// Row height comes from the background drawable's minimum height, not from the text.
			int top = Y_MARGIN / 2 + y * (Y_MARGIN + textView.getBackground().getMinimumHeight());
			int right = left + itemWidth;
			int bottom = top + textView.getBackground().getMinimumHeight();
			textView.layout(left, top, right, bottom);
			if (x < 8) {
				x++;
			} else {
				x = 0;
				if (y < 3) {
					y++;
				} else
					y = 0;
			}
		}
		// The done button sits below the grid, spanning from child 7 to child 26
		int st = getChildAt(7).getLeft();
		// Index 7 is row 0 column 7, and indices 25 and 26 are row 2 columns 7 and 8. So the done
		// cell covers the last two columns one margin below row 2, which needs at least 27
		// provinces.
		int sb = getChildAt(25).getBottom() + Y_MARGIN;
		int sr = getChildAt(26).getRight();
		int sbottom = sb + getChildAt(0).getBackground().getMinimumHeight();
		getChildAt(getChildCount() - 1).layout(st, sb, sr, sbottom);
	}

	public void setDoneClickListener(ProvenceSelectListener listener) {
		getChildAt(getChildCount() - 1).setOnClickListener(
				new ProvenceItemClickListener(this, listener));
	}

	/**
	 * 设置监听
	 */
	public void setProvenceClickListener(ProvenceSelectListener listener) {
		for (int i = 0; i < provinces.length; i++) {
			getChildAt(i).setOnClickListener(
					new ProvenceItemClickListener(this, listener));
		}
	}
}
