/*
 * Binds POI search results to rows showing index, name and address, and wires each row's route and
 * call areas to RouteClickListener and CallClickListener. Both listeners reach the host through
 * the fragment field, so the adapter must be built with the PoiSearchListFragment that owns the
 * list.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.welnelio.carmanager.search.poi.PoiSearchListFragment;

import java.util.List;

public final class PoiListAdapter extends BasePoiAdapter<PoiItem> {
    /**
     * Read by the click listeners to get the host context and the item adapter.
     */
    final PoiSearchListFragment fragment;

    /**
     * Instantiates a new poi list adapter.
     * @param fragment the fragment
     * @param objects the objects of the list item.
     */
    public PoiListAdapter(PoiSearchListFragment fragment, List objects) {
        super(objects);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder;

        // New rows are inflated and their views cached in a PoiViewHolder; recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            holder = new PoiViewHolder(this);
            convertView = LayoutInflater.from(PoiSearchListFragment.getHostContext(fragment))
                    .inflate(R.layout.list_item_busin_info_list, null);
            holder.indexText = (TextView) convertView.findViewById(R.id.txt_index);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder.addressText = (TextView) convertView.findViewById(R.id.txt_addr);
            holder.priceText = (TextView) convertView.findViewById(R.id.txt_distance);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.layout_sign_info);
            holder.detailView = convertView.findViewById(R.id.layout_to_this);
            holder.callView = convertView.findViewById(R.id.layout_call);

            convertView.setTag(holder);
        } else {
            holder = (PoiViewHolder) convertView.getTag();
        }

        final PoiMarkerItem<PoiItem> record = getPoiItem(position);
        // A row whose record or PoiItem is null is returned without being bound.
        if (record != null && record.getData() != null) {
            // The number shown is the item index (getType()), not the row position. An index
            // of 3 is shown as "3.".
            holder.indexText.setText(record.getType() + ".");
            holder.nameText.setText(CarManagerUtils.stringOrEmpty(record.getData().getTitle()));
            holder.addressText.setText(CarManagerUtils.stringOrEmpty(record.getData().getSnippet()));

            // Listeners are replaced on every bind, so a recycled row acts on its current record
            // and number, not the ones it showed before.
            holder.detailView.setOnClickListener(new RouteClickListener(this, record));
            String tel = record.getData().getTel();
            // The call area is disabled for an empty number, and CallClickListener still shows an
            // error if it is invoked with one.
            holder.callView.setEnabled(!TextUtils.isEmpty(tel));
            holder.callView.setOnClickListener(new CallClickListener(this, tel));
        }
        return convertView;
    }
}
