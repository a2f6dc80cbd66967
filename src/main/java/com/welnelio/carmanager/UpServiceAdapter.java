/*
 * Lists the services of an order being submitted on BusinNoOrderActivity, each row showing an
 * image, a name and one price. Rows are recycled through UpServiceViewHolder, and bindPrice picks
 * the price from the activity's VIP state and the service's own prices.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.orders.BusinNoOrderActivity;

import java.util.ArrayList;
import java.util.List;

public final class UpServiceAdapter extends BaseAdapter {

    private List<BusinSoulist> items;
    final BusinNoOrderActivity activity;

    public UpServiceAdapter(BusinNoOrderActivity activity, List<BusinSoulist> items) {
        super();
        this.activity = activity;
        // A null list becomes an empty one, so the adapter shows no rows rather than throwing in
        // getCount.
        if(items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    /**
     * Picks one price, VIP first: the VIP price when isVipOf is true, else the p_czgj price when
     * it is above zero, else the regular price. For example, a non-VIP user with price 100 and
     * p_czgj price 90 sees 90, while a VIP user sees the VIP price whatever the p_czgj price is.
     * Unlike BusinDetailServiceAdapter, no icon or secondary price is shown.
     */
    private void bindPrice(UpServiceViewHolder holder, BusinSoulist curService) {
        float price = curService.getP_price();
        float vipPrice = curService.getP_vip_price();
        float memPrice = curService.getP_czgj_price();
        if(BusinNoOrderActivity.isVipOf(activity)) {
            holder.priceView.setText(String.format(BusinNoOrderActivity.getHostResources(activity).getString(R.string.price_mark), vipPrice));
        } else if(memPrice>0){
            holder.priceView.setText(String.format(BusinNoOrderActivity.getHostResources(activity).getString(R.string.price_mark), memPrice));
        } else {
            holder.priceView.setText(String.format(BusinNoOrderActivity.getHostResources(activity).getString(R.string.price_mark), price));
        }
    }

    public BusinSoulist getSoulist(int position) {
    	return items.get(position);
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getSoulist(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UpServiceViewHolder holder;
        if (convertView == null) {
            holder = new UpServiceViewHolder(this);
            convertView = LayoutInflater.from(BusinNoOrderActivity.getActivityContext(activity)).inflate(R.layout.list_item_order_up_services, parent, false);
            holder.serviceImage = (ImageView) convertView.findViewById(R.id.img_service);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_service_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.txt_main_price);
            convertView.setTag(holder);
        } else {
            holder = (UpServiceViewHolder) convertView.getTag();
        }

        BusinSoulist curService = getSoulist(position);
        // A null entry leaves a recycled row showing the previous service.
        if(curService != null) {
            // The image URL is built from getP_mingxi, whereas BusinDetailServiceAdapter builds it
            // from getP_leixing.
            activity.imageLoader.displayImage(UrlConfig.getSerImageUrl(curService.getP_mingxi()), holder.serviceImage, activity.displayOptions);
            holder.nameView.setText(CarManagerUtils.stringOrEmpty(curService.getP_name()));
            bindPrice(holder, curService);
        }
        return convertView;
    }

}
