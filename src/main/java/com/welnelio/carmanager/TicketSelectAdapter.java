/*
 * Adapter for the TicketSelect screen's ticket list. Each row shows an icon chosen by ticket type,
 * the ticket name, and its start and end dates formatted by TimeFormatter. Rows are recycled with
 * a TicketSelectHolder as the view tag, and each bind logs the ticket.
 */
package com.welnelio.carmanager;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.orders.TicketSelect;

import java.util.ArrayList;

/**
 * 代金券选择列表的适配器
 */
public class TicketSelectAdapter extends BaseAdapter {
	
	final TicketSelect select;
	
    private ArrayList<TicketInfo> tickets;

    public TicketSelectAdapter(TicketSelect select, ArrayList<TicketInfo> data){
    	this.select= select;
        // Null data becomes an empty list, and the resulting size is logged once at construction.
        tickets = (data == null) ? new ArrayList<TicketInfo>() : data;
        Log.i("list_size:", getCount()+"");
    }


    @Override
    public int getCount() {
    	return tickets.size();
    }

    @Override
    public Object getItem(int position) {
    	return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TicketSelectHolder holder;
        // The views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null){
            holder = new TicketSelectHolder(this);
            
            convertView = LayoutInflater.from(TicketSelect.getActivityContext(select)).inflate(R.layout.list_item_ticket_select, parent, false);
            
        	holder.icon = (ImageView)convertView.findViewById(R.id.ic_ticket_type);
            holder.price = (TextView)convertView.findViewById(R.id.ticket_price);
            holder.typeName = (TextView)convertView.findViewById(R.id.ticket_type_name);
            holder.startTime = (TextView)convertView.findViewById(R.id.ticket_start_time);
            holder.endTime = (TextView)convertView.findViewById(R.id.ticket_end_time);
            convertView.setTag(holder);
        }else{
            holder = (TicketSelectHolder)convertView.getTag();
        }

        TicketInfo ticket = (TicketInfo) getItem(position);
        // A null ticket leaves the recycled row's old content in place.
        if (ticket != null){
        	// The log tag includes the row position, which getItemId returns unchanged.
        	Log.i("list_item"+getItemId(position), ticket.toString());
            	
            	// Types 1 and 2 each get their own icon. Any other type sets no image, so a
            	// recycled row keeps the icon it showed before.
            	if(ticket.getC_type()==1){
            		holder.icon.setImageResource(R.drawable.tiyan_ticket);
            	}
            	else if(ticket.getC_type()==2){
            		holder.icon.setImageResource(R.drawable.daijin_ticket);
            	}
    		
            holder.typeName.setText(ticket.getC_name());
            holder.startTime.setText(TimeFormatter.formatDate(ticket.getT_startdate()));
            holder.endTime.setText(TimeFormatter.formatDate(ticket.getT_enddate()));
        }

        return convertView;
    }
}
