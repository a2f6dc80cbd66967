/*
 * Feeds the business selection list: each row shows one item from the list fragment's item list,
 * which is read again on every call, so the count and contents follow whatever list the fragment
 * holds at that moment. A row is inflated once and then reused through a holder stored as the
 * view's tag. Binding a row fills in the name, address, distance and rating. It also sets two
 * listeners: the select button reports the business to the host activity, and a tap on the rest of
 * the row opens the business's detail screen.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.mall.BizSelectionListFragment;

import java.text.DecimalFormat;

public final class BizListAdapter extends BaseAdapter {
    /**
     * Package-visible so the row click listeners can reach the fragment's context and host
     * activity.
     */
    final BizSelectionListFragment fragment;
    
    private BizListAdapter(BizSelectionListFragment listFragment) {
        fragment = listFragment;
    }

    // The second argument is ignored; it only gives BizSelectionListFragment a public constructor to call.
    public BizListAdapter(BizSelectionListFragment listFragment, BizListAdapter ignored) {
        this(listFragment);
    }
    
    @Override
    public int getCount() {
        return BizSelectionListFragment.getItems(fragment).size();
    }

    @Override
    public Object getItem(int position) {
        return BizSelectionListFragment.getItems(fragment).get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with the same business if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.d(BizSelectionListFragment.getFragmentTag(fragment), "Current Position: %s & ", position);
        
        BusinViewHolder holder;

        // Inflation and view lookups happen only for a new row; a recycled row gets its holder
        // back through the tag set below.
        if (convertView == null) {
            holder = new BusinViewHolder(this);
            convertView = LayoutInflater.from(BizSelectionListFragment.getFragmentContext(fragment))
                    .inflate(R.layout.list_item_chose_busin_info_list, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.txt_addr);
            holder.distanceView = (TextView) convertView.findViewById(R.id.txt_distance);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            holder.selectView = convertView.findViewById(R.id.select_biz_view);
            holder.listItemView = convertView.findViewById(R.id.list_busin_info);
            
            convertView.setTag(holder);
        } else {
            holder = (BusinViewHolder) convertView.getTag();
        }

        @SuppressWarnings("unchecked")
        PoiMarkerItem<BusinInfo> poiItem = (PoiMarkerItem<BusinInfo>) getItem(position);
        // A null item leaves the row's views as they were.
        if (poiItem != null) {
            holder.nameView.setText(CarManagerUtils.stringOrEmpty(poiItem.getData().getB_name()));
            holder.addressView.setText(CarManagerUtils.stringOrEmpty(poiItem.getData().getB_address()));
            // The integer distance is divided by 1000 and shown with at most two decimals, e.g.
            // 1234 becomes "1.23 km" and 1500 becomes "1.5 km".
            String distance = new DecimalFormat("###.##").format(
                    Double.valueOf(CarManagerUtils.integerToString(poiItem.getData().getDistance())) / 1000.0) + " km";
            holder.distanceView.setText(distance);
            // A score of 0 hides the rating bar rather than showing empty stars.
            holder.ratingBar.setVisibility(poiItem.getData()
                    .getB_score() == 0 ? View.GONE : View.VISIBLE);
            holder.ratingBar.setRating(poiItem.getData().getB_score());
            
            BusinInfo businInfo = poiItem.getData();
            // Listeners are rebuilt on each bind, so a recycled row always acts on the business it
            // currently shows.
            holder.selectView.setOnClickListener(new SelectBusinClickListener(this, businInfo));
            holder.listItemView.setClickable(true);
            holder.listItemView.setOnClickListener(new BusinDetailClickListener(this, businInfo));
        }

        return convertView;
    }
}
