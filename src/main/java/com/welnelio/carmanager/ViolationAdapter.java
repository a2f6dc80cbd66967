/*
 * List adapter for an order's violations on the violation waiting screen. On construction it
 * stores the list, using an empty one in place of null. It then pushes three figures into
 * OrderViolationWaiting: the item count, the total poundage and the total fine, which
 * ViolationPayClickListener later forwards. getView inflates a row only when no recycled view is
 * given, and it caches the row's text views in a ViolationViewHolder through the view tag.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.ViolationItem;
import com.welnelio.carmanager.orders.OrderViolationWaiting;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章适配器。
 */
public class ViolationAdapter extends BaseAdapter {

    private List<ViolationItem> violations;

    final OrderViolationWaiting activity;

    /**
     * The raw List is used unchecked, so its elements must be ViolationItem or later reads throw
     * ClassCastException.
     */
    public ViolationAdapter(final OrderViolationWaiting activity, List violations) {
        super();
        this.activity = activity;
        this.violations = violations != null ? violations : new ArrayList<ViolationItem>();
        // These figures are computed once here, and nothing in this class recomputes them.
        OrderViolationWaiting.setPageCount(activity, this.violations.size());
        OrderViolationWaiting.setRate(activity, PriceCalculator.getTotalPoundage(this.violations));
        // getTotalViolationCount parses each fine string, so a non-numeric fine throws during
        // construction.
        OrderViolationWaiting.setTotalAmount(activity, PriceCalculator.getTotalViolationCount(this.violations));
    }

    public ViolationItem getViolation(int position) {
        return violations.get(position);
    }

    @Override
    public int getCount() {
        return this.violations.size();
    }

    @Override
    public Object getItem(int position) {
        return getViolation(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViolationViewHolder viewHolder;
        // The holder is stored as the tag of a new row so that reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(OrderViolationWaiting.getContext(activity)).inflate(R.layout.violations_pay_item,
                    parent, false);
            viewHolder = new ViolationViewHolder(ViolationAdapter.this);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.date);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.breaklaw_tittle);
            viewHolder.detailView = (TextView) convertView.findViewById(R.id.breaklaw_detail);
            viewHolder.fineView = (TextView) convertView.findViewById(R.id.fine);
            viewHolder.pointsView = (TextView) convertView.findViewById(R.id.points);
            viewHolder.counterFeeView = (TextView) convertView.findViewById(R.id.counter_fee);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view must come from this adapter, because its tag is cast to
            // ViolationViewHolder.
            viewHolder = (ViolationViewHolder) convertView.getTag();
        }

        ViolationItem violationItem = violations.get(position);
        viewHolder.dateView.setText(violationItem.getTime());
        viewHolder.titleView.setText(violationItem.getLocation());
        viewHolder.detailView.setText(violationItem.getReason());
        viewHolder.fineView.setText(violationItem.getCount());
        // Appending "" makes a String, so the text overload of setText is used.
        viewHolder.pointsView.setText(violationItem.getDegree() + "");
        // The counter_fee string resource is used as a format pattern and receives the poundage as
        // its one argument.
        viewHolder.counterFeeView.setText(String.format(OrderViolationWaiting.getAppResources(activity).getString(R.string.counter_fee), violationItem.getPoundage()));
        return convertView;
    }

}
