/*
 * Lists one explanation line per service on BusinNoOrderActivity, each prefixed with a bullet.
 * Rows are recycled through ServiceExplainViewHolder, and a service with no outline falls back to
 * the shared order_explain string.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.orders.BusinNoOrderActivity;

import java.util.ArrayList;
import java.util.List;

public final class ServiceExplainAdapter extends BaseAdapter {

    private List<BusinSoulist> items;
    final BusinNoOrderActivity activity;

	public ServiceExplainAdapter(BusinNoOrderActivity activity, List<BusinSoulist> items) {
        super();
        this.activity = activity;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if(items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1, as List.get does.
     */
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceExplainViewHolder holder;
        if (convertView == null) {
            holder = new ServiceExplainViewHolder(this);
            convertView = LayoutInflater.from(BusinNoOrderActivity.getActivityContext(activity)).inflate(R.layout.list_item_order_up_services_explain, parent, false);
            holder.explainView = (TextView) convertView.findViewById(R.id.txt_service_explain);
            convertView.setTag(holder);
        } else {
            holder = (ServiceExplainViewHolder) convertView.getTag();
        }

        BusinSoulist curService = getSoulist(position);
        // A null entry leaves the recycled row showing whatever text it last held.
        if(curService != null) {
        	// TextUtils.isEmpty treats null and "" alike, so both take the fallback text.
        	if(TextUtils.isEmpty(curService.getP_service_outline())){
        		holder.explainView.setText("●"+activity.getResources().getString(R.string.order_explain));
        	}else{
        		holder.explainView.setText("●"+CarManagerUtils.stringOrEmpty(curService.getP_service_outline()));
        	}
        }
        return convertView;
    }

}
