/*
 * Adapter for the mall search activity's popup spinners that pairs each label with an int value at
 * the same index: the list shows the labels and getItemValue returns the matching number. Rows are
 * padded so their text lines up with the spinner's position in its parent, and the row at the
 * selected position is coloured blue.
 */
package com.welnelio.carmanager;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.mall.MallSearchActivity;
import com.welnelio.carmanager.widget.PopupSpinnerView;

public final class MallSearchSpinnerAdapter extends BaseAdapter {
    final MallSearchActivity activity;
    private String[] items;
    private int[] values;
    private PopupSpinnerView spinner;
    
    /**
     * items and values are read with the same index, so values must be at least as long as items
     * for getItemValue to work on every row.
     */
    private MallSearchSpinnerAdapter(MallSearchActivity aThis , PopupSpinnerView spinner, String[] items, int[] values) {
        this.activity = aThis;
        this.spinner = spinner;
        this.items = items;
        this.values = values;
    }

    public MallSearchSpinnerAdapter(MallSearchActivity aThis, PopupSpinnerView spinner, String[] items, int[] values,
            MallSearchSpinnerAdapter unused) {
        this(aThis, spinner, items, values);
    }

    public String getItemText(int position) {
        return items[position];
    }

    /**
     * Returns the number paired with the label at position; for example position 2 returns
     * values[2], and an out-of-range position throws ArrayIndexOutOfBoundsException.
     */
    public int getItemValue(int position) {
        return values[position];
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.list_item_busin_spinner, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.txt);
        int loc[] = new int[2];
        int loc2[] = new int[2];
        spinner.getLocationOnScreen(loc);
        ((View) spinner.getParent()).getLocationOnScreen(loc2);
        // Left padding is the spinner's screen x minus its parent's, less the list padding; for
        // example 180 - 0 - 30 gives 150 px.
        int margin = loc[0] - loc2[0] - spinner.getListViewPaddingLeft();
        textView.setPadding(margin, textView.getPaddingTop(),
                textView.getPaddingRight(), textView.getPaddingBottom());
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setText(items[position]);
        textView.setTextColor(spinner.getSelectedPosition() == position ? activity.getResources().getColor(R.color.text_color_blue) 
                                        : activity.getResources().getColor(R.color.text_color_dark_gray));

        return convertView;
    }
}
