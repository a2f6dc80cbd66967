/*
 * Lists the services of a business as selectable rows on OrderEditActivity, sharing the activity's
 * selected-services list with ServiceCheckListener. The constructor first rebuilds that selection
 * from the new items. getView then binds each row's image, name and price, and checks the row's
 * box when the selection contains its service. Toggling a box adds or removes the service through
 * ServiceCheckListener, which then asks the activity to recompute its total.
 */
package com.welnelio.carmanager;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.orders.OrderEditActivity;

import java.util.ArrayList;

public final class BusinDetailServiceAdapter extends BaseAdapter {

    ArrayList<BusinSoulist> items = null;
    final OrderEditActivity activity;

    public BusinDetailServiceAdapter(OrderEditActivity activity, ArrayList<BusinSoulist> items) {
        super();
        this.activity = activity;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // 比较 item1 和 item2：如果 item1 的 id 或 r_id 等于 item2 的 id，就把 item2 取出到另一个集合中
        ArrayList<BusinSoulist> list = new ArrayList<>();
        // Rebuilds the selection from objects taken out of the new items, so the contains check in
        // getView and the remove in ServiceCheckListener compare against the same instances the
        // rows hold. For example, a selected service with id 5 and r_id 7 pulls in both the item
        // with id 5 and the item with id 7. One with id 9 and r_id 0 is dropped when no item has
        // either id. An item matched by two selected services is added twice.
        for (BusinSoulist item1 : (ArrayList<BusinSoulist>) OrderEditActivity.getSelectedServices(activity)) {
            for (BusinSoulist item2 : items) {
                Log.i("Debug000", "item1: " + item1 + " item 2: " + item2);
                if (item1.getId() == item2.getId() || item1.getR_id() == item2.getId()) {
                    list.add(item2);
                }
            }
        }
        // Replaces the activity's selection wholesale, so services not found among the new items
        // are no longer selected.
        OrderEditActivity.setSelectedServices(activity, list);
        this.items = items;
    }

    /**
     * Chooses which of three prices leads the row: the VIP price when the activity's VIP flag is
     * set, else the p_czgj price when it is above zero, else the regular price. The other views
     * show or hide the alternatives to match. For example, a non-VIP row with price 100, VIP price
     * 80 and p_czgj price 0 shows 100 as the main price, hides the original-price line and shows
     * 80 in the VIP line.
     */
    private void bindPrice(BusinDetailServiceViewHolder holder, BusinSoulist curService) {
        float price = curService.getP_price();
        float vipPrice = curService.getP_vip_price();
        float memPrice = curService.getP_czgj_price();
        if (OrderEditActivity.getVipFlag(activity)) {
            holder.priceView.setText(String.format(OrderEditActivity.getHostResources(activity).getString(R.string.price_mark), vipPrice));
            holder.priceIcon.setImageResource(R.drawable.ic_poi_serve_item_price_vip);
            holder.originalPriceView.setText(String.format(OrderEditActivity.getHostResources(activity).getString(R.string.price), price));
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.vipPriceView.setVisibility(View.GONE);
        } else if (memPrice > 0) {
            holder.priceView.setText(String.format(OrderEditActivity.getHostResources(activity).getString(R.string.price_mark), memPrice));
            holder.priceIcon.setImageResource(R.drawable.ic_poi_serve_item_price_gj);
            holder.originalPriceView.setText(String.format(OrderEditActivity.getHostResources(activity).getString(R.string.price), price));
            holder.vipPriceView.setText(String.format(OrderEditActivity.getHostResources(activity).getString(R.string.vip_price), vipPrice));
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.vipPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.priceView.setText(String.format(OrderEditActivity.getHostResources(activity).getString(R.string.price_mark), price));
            holder.priceIcon.setImageResource(R.drawable.ic_poi_serve_item_price);
            holder.vipPriceView.setText(String.format(OrderEditActivity.getHostResources(activity).getString(R.string.vip_price), vipPrice));
            holder.originalPriceView.setVisibility(View.GONE);
            holder.vipPriceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusinDetailServiceViewHolder holder;
        // Inflates and caches the row views only when no recycled row is offered; recycled rows
        // reuse the holder stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(OrderEditActivity.getActivityContext(activity)).inflate(R.layout.list_item_busin_detail_services, parent, false);
            holder = new BusinDetailServiceViewHolder(this);
            holder.serviceImage = (ImageView) convertView.findViewById(R.id.img_service);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_service_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.txt_main_price);
            holder.priceIcon = (ImageView) convertView.findViewById(R.id.img_main_price);
            holder.originalPriceView = (TextView) convertView.findViewById(R.id.txt_original_price);
            holder.vipPriceView = (TextView) convertView.findViewById(R.id.txt_vip_price);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (BusinDetailServiceViewHolder) convertView.getTag();
        }

        final BusinSoulist curService = (BusinSoulist) getItem(position);
        if (curService != null) {
            activity.imageLoader.displayImage(UrlConfig.getSerImageUrl(curService.getP_leixing()), holder.serviceImage, activity.displayOptions);
            holder.nameView.setText(CarManagerUtils.stringOrEmpty(curService.getP_name()));
            bindPrice(holder, curService);
            activity.updateTotalPrice();
            // Checked state is set before the new listener is attached, with the recycled row's
            // old listener detached first.
            holder.checkBox.setOnCheckedChangeListener(null);
            // Without the detach above, this setChecked would fire the recycled row's previous
            // listener and add or remove that row's old service.
            holder.checkBox.setChecked(OrderEditActivity.getSelectedServices(activity).contains(curService));
            holder.checkBox.setOnCheckedChangeListener(new ServiceCheckListener(this, curService));
        }
        return convertView;
    }
}
