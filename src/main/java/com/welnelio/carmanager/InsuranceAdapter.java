/*
 * Feeds a list of insurance companies to a list view, drawing each row from
 * insurance_adpter_layout with an icon, a name and an optional activity text. Rows reuse recycled
 * views through an InsuranceViewHolder stored as the view tag, and remote icons are loaded with
 * the owning activity's image loader and display options.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.InsuranceInfo;
import com.welnelio.carmanager.insurance.InsuranceActivity;

import java.util.List;

/**
 * 保险公司列表适配器
 * 
 */
public class InsuranceAdapter extends BaseAdapter{

	final InsuranceActivity activity;
	private List<InsuranceInfo> insurances;
	private Context context;
	/**
	 * 构造方法
	 * @param ctx
	 * @param insurances
	 */
	public InsuranceAdapter(InsuranceActivity activity,Context ctx, List insurances) {
		this.activity = activity;
		// The list is kept by reference, and it must not be null because getCount calls size on
		// it.
		this.insurances = insurances;
		this.context = ctx;
	}
	
	@Override
	public int getCount() {
		return this.insurances.size();
	}

	@Override
	public Object getItem(int position) {
		return this.insurances.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		  // The first row gets its own type, so it is never recycled into later rows: position 0
		  // returns 1, position 3 returns 0.
		  return position>0?0:1 ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InsuranceViewHolder holder = null;
        
        if (convertView == null) {
            holder = new InsuranceViewHolder(this);
            
            convertView = LayoutInflater.from(InsuranceActivity.getContext(activity)).inflate(
                    R.layout.insurance_adpter_layout, null);
            holder.iconView    = (ImageView)convertView.findViewById(R.id.insurance_icon);
            holder.contentView = (TextView)convertView.findViewById(R.id.insurance_content);
            holder.nameView    = (TextView)convertView.findViewById(R.id.insurance_text);
            
            convertView.setTag(holder);
        }
        else {
            holder = (InsuranceViewHolder)convertView.getTag();
        }
        
        InsuranceInfo insurance = (InsuranceInfo) this.getItem(position);
        if (insurance != null) {
        	// Without an icon URL the drawable is cleared first, so a recycled row does not keep
        	// the previous company's image, and a default background is shown.
        	if (insurance.getIns_icon() == null){
        		holder.iconView.setImageDrawable(null);
        		holder.iconView.setBackgroundResource(R.drawable.ins_default);
        	} else {
        		activity.imageLoader.displayImage(insurance.getIns_icon(), holder.iconView,
                        activity.displayOptions);
        	}
        	holder.nameView.setText(insurance.getIns_name());
        	// A null or empty activity text hides the line entirely rather than leaving a blank
        	// gap.
        	if (insurance.getIns_act() == null || insurance.getIns_act().length() == 0){
        		holder.contentView.setVisibility(View.GONE);
        	} else {
        		holder.contentView.setVisibility(View.VISIBLE);
        		holder.contentView.setText(insurance.getIns_act());
        	}
        }
		return convertView;
	}

}
