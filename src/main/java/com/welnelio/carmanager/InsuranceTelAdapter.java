/*
 * Feeds insurer phone entries to a list view, one row per entry from insurance_adapter_telphone
 * with an icon and the number. Recycled rows keep an InsuranceTelViewHolder in their tag, so view
 * lookups run once per inflated view.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.InsTelInfo;
import com.welnelio.carmanager.insurance.InsuranceTelActivity;

import java.util.List;

/**
 * 保险公司电话列表适配器
 * 
 */
public class InsuranceTelAdapter extends BaseAdapter{

	final InsuranceTelActivity activity;
	private List<InsTelInfo> telList;
	private Context context;
	/**
	 * 构造方法
	 * @param ctx
	 * @param telList
	 */
	public InsuranceTelAdapter(InsuranceTelActivity activity,Context ctx,
			List telList) {
		this.activity = activity;
		this.context = ctx;
		// The list is kept by reference and must not be null, since getCount calls size on it.
		this.telList = telList;
	}
	
	@Override
	public int getCount() {
		return this.telList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.telList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InsuranceTelViewHolder holder = null;
        
        if (convertView == null) {
            holder = new InsuranceTelViewHolder(this);
            
            convertView = LayoutInflater.from(InsuranceTelActivity.getContext(activity)).inflate(
                    R.layout.insurance_adapter_telphone, null);
            holder.iconView    = (ImageView)convertView.findViewById(R.id.instel_icon);
            holder.textView = (TextView)convertView.findViewById(R.id.instel_text);
            
            convertView.setTag(holder);
        }
        else {
            holder = (InsuranceTelViewHolder)convertView.getTag();
        }
        
        // Entries are read straight from the list; a null entry skips the binding step.
        InsTelInfo insTel = this.telList.get(position);
        if (insTel != null) {
        	// getIns_icon is an index into the activity's phone-icon array, so it must lie within
        	// that array; for example index 2 needs at least three images.
        	holder.iconView.setImageResource(InsuranceTelActivity.getTelImages(activity)[insTel.getIns_icon()]);
        	holder.textView.setText(insTel.getIns_tel());
        }
		return convertView;
	}

}
