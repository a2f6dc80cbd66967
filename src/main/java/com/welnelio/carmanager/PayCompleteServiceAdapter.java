/*
 * List adapter for the PayComplete screen's services, where each row shows the service image, name
 * and a price in dark gray. Rows are recycled with a PayCompleteServiceHolder kept as the view
 * tag. The icon is loaded through the screen's imageLoader and displayOptions from a URL built
 * from p_mingxi.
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
import com.welnelio.carmanager.orders.PayComplete;

import java.util.ArrayList;

public class PayCompleteServiceAdapter extends BaseAdapter {
	
	final PayComplete payComplete;
    ArrayList<BusinSoulist> services;
    
    public PayCompleteServiceAdapter(PayComplete payComplete, ArrayList<BusinSoulist> data) {
    	this.payComplete = payComplete;
        // Null data becomes an empty list, so getCount returns 0; otherwise the given list is held
        // as is.
        services = (data == null) ? new ArrayList<BusinSoulist>() : data;
    }

    /**
     * Chooses one price to show. Special users see the VIP price. Other users see p_czgj_price
     * when it is above 0, and the normal price when it is not. Example: with normal 100, czgj 80
     * and vip 70, a regular user sees 80 and a special user sees 70; with czgj 0, a regular user
     * sees 100.
     */
    private void bindPrice(PayCompleteServiceHolder holder, BusinSoulist service) {
        float normalprice = service.getP_price();
        float czgjprice = service.getP_czgj_price();
        float vipPrice = service.getP_vip_price();
        if (PayComplete.isSpecialUser(payComplete)) {
            holder.price.setText(String.format(PayComplete.getAppResources(payComplete)
                    .getString(R.string.price_mark),vipPrice));
        } else {
            if (czgjprice > 0) {
                holder.price.setText(String.format(PayComplete.getAppResources(payComplete)
                        .getString(R.string.price_mark),czgjprice));
            } else {
                holder.price.setText(String.format(PayComplete.getAppResources(payComplete)
                        .getString(R.string.price_mark),normalprice));
            }
        }
        // The color is set on every bind, whichever branch ran, so recycled rows also end up dark
        // gray.
        holder.price.setTextColor(PayComplete.getAppResources(payComplete).getColor(R.color.text_color_dark_gray));
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayCompleteServiceHolder holder;
        // The views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new PayCompleteServiceHolder(this);
            convertView = LayoutInflater.from(PayComplete.getActivityContext(payComplete)).inflate(
                    R.layout.list_item_order_up_services, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_service);
            holder.name = (TextView) convertView.findViewById(R.id.txt_service_name);
            holder.price = (TextView) convertView.findViewById(R.id.txt_main_price);

            convertView.setTag(holder);
        } else {
            holder = (PayCompleteServiceHolder) convertView.getTag();
        }

        BusinSoulist service = (BusinSoulist) getItem(position);
        // A null service leaves the recycled row's old image, name and price in place.
        if (service != null) {
            payComplete.imageLoader.displayImage(UrlConfig
                    .getSerImageUrl(service.getP_mingxi()),holder.icon, payComplete.displayOptions);
            holder.name.setText(service.getP_name());
            bindPrice(holder, service);
        }
        return convertView;
    }
}
