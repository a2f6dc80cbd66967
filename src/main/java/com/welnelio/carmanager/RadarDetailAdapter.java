/*
 * Feeds radar detail rows to a list in ViolationsRadarDetailActivity, filling each row's percent
 * view and reason text from a RadarDetail. How many rows are shown, and which detail each row
 * displays, both depend on the activity's radar type: type 0 shows one row per detail, and any
 * other type repeats the first detail. Rows reuse recycled views through a RadarDetailViewHolder
 * kept in the view's tag.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.car.violation.ViolationsRadarDetailActivity;
import com.welnelio.carmanager.http.model.RadarDetail;
import com.welnelio.carmanager.widget.PercentView;

import java.util.ArrayList;
import java.util.List;

public final class RadarDetailAdapter extends BaseAdapter {
    private List<RadarDetail> details;
    private int percentStyle;

    public RadarDetailAdapter(ViolationsRadarDetailActivity activity, int percentStyle, List<RadarDetail> details) {
        super();
        this.activity = activity;
        this.percentStyle = percentStyle;
        // A null list becomes empty and the list is copied, so later changes to the caller's list
        // do not change the rows.
        if (details == null) {
            details = new ArrayList<RadarDetail>();
        }
        this.details = new ArrayList<RadarDetail>(details);
    }

    public RadarDetail getDetail(int position) {
        return details.get(position);
    }

    @Override
    public int getCount() {
        // Example for the other branch: 3 details give 2 rows, and 1 detail gives 1 row.
        if (ViolationsRadarDetailActivity.getRadarTypeOf(activity) == 0) {
            return details.size();
        }
        // For non-zero radar types the count is one less than the list size, but at least one row
        // when there is any detail, and zero for an empty list.
        return details.isEmpty() ? 0 : Math.max(details.size() - 1, 1);
    }

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RadarDetailViewHolder holder;
        // A fresh view is inflated without being attached to the parent and gets its holder as its
        // tag; a recycled view hands that holder back.
        if (convertView == null) {
            holder = new RadarDetailViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(ViolationsRadarDetailActivity.getContextOf(activity));
            convertView = inflater.inflate(R.layout.list_item_radar_illegal_type_detail, parent, false);
            holder.percentView = (PercentView) convertView.findViewById(R.id.view_illegal_percent);
            holder.reasonText = (TextView) convertView.findViewById(R.id.txt_illegal_reason);
            convertView.setTag(holder);
        } else {
            holder = (RadarDetailViewHolder) convertView.getTag();
        }

        RadarDetail detail;
        // For radar types other than 0, every row shows the first detail, which fits the reduced
        // count in getCount.
        if (ViolationsRadarDetailActivity.getRadarTypeOf(activity) == 0) {
            detail = getDetail(position);
        } else {
            detail = getDetail(0);
        }
        if (detail != null) {
            // setParcent receives the style fixed at construction together with the detail's
            // count.
            holder.percentView.setParcent(percentStyle, detail.getR_count());
            holder.reasonText.setText(CarManagerUtils.stringOrEmpty(detail.getReason()));
        }
        return convertView;
    }

    final ViolationsRadarDetailActivity activity;
}
