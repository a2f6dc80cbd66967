/*
 * Adapter for a single-choice ticket list that shows only the tickets usable for the current
 * services. The constructor and both setters rebuild the filtered list through filterTickets, and
 * rows are drawn from that list. Each row's checkbox gets a TicketCheckListener, which writes
 * selected and notifies the listener. The selection is matched by equals, and filtering never
 * clears it.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.TicketInfo;

import java.util.ArrayList;
import java.util.List;

public class TicketChoiceAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Notified of every change made through a row checkbox; it is package-private so that
	 * TicketCheckListener can call it.
	 */
	TicketSelectionListener listener;

	private List<BusinSoulist> services;
	private List<TicketInfo> tickets;
	private List<TicketInfo> filtered;
	
	/**
	 * The current choice, or null when nothing is chosen; TicketCheckListener reads and writes it
	 * directly.
	 */
	TicketInfo selected;

	public TicketChoiceAdapter(Context context, TicketSelectionListener listener, List<BusinSoulist> services, List<TicketInfo> tickets, TicketInfo selected) {
		
		// A null ticket list becomes empty. Services are kept as given and may be null, which
		// filterTickets treats as having no services.
		List<TicketInfo> data = (tickets == null) ? new ArrayList<TicketInfo>() : tickets;

		this.context = context;
		this.listener = listener;
		this.services = services;
		this.selected = selected;
		this.tickets  = data;
		
		filterTickets();
	}

	/**
	 * Rebuilds the filtered list from scratch. With no services nothing qualifies. Type "0"
	 * applies to any service; otherwise a ticket qualifies when its comma-separated type string
	 * lists some service's p_mingxi as one of its codes. Example: type "12,15" matches a service "15".
	 */
	private void filterTickets() {
		this.filtered = new ArrayList<TicketInfo>();
		
		if(services == null || services.isEmpty()) {
			return;
		}
		
		for(TicketInfo ticket : tickets) {
			if(ticket == null) {
				continue;
			}
			
			boolean qualified = false;
			String ticketType = ticket.getC_service_type();
			// A ticket with an empty type string never qualifies, not even as type 0.
			if(TextUtils.isEmpty(ticketType)) {
				continue;
			}
			if("0".equals(ticketType)) {
				qualified = true;
			} else {
				for(BusinSoulist service : services) {
					if(service == null) {
						continue;
					}
					String serviceType = service.getP_mingxi();
					if(TextUtils.isEmpty(serviceType)) {
						continue;
					}
					if(typeListContains(ticketType, serviceType)) {
						qualified = true;
						break;
					}
				}
			}
			
			if(qualified) {
				filtered.add(ticket);
			}
		}
	}

	static boolean typeListContains(String ticketType, String serviceType) {
		// Splits the type string on commas and trims each code, then compares it exactly against
		// serviceType. For example, "12, 15" matches "15" but not " 15". A "0" inside a list
		// matches only a service whose p_mingxi is "0".
		for(String code : ticketType.split(",")) {
			if(code.trim().equals(serviceType)) {
				return true;
			}
		}
		return false;
	}

	public TicketInfo getSelected() {
		return selected;
	}
	
	public TicketInfo getTicket(int position) {
		return filtered.get(position);
	}
	
	/**
	 * Replacing the services keeps the current selection, even when that ticket drops out of the
	 * filtered list.
	 */
	public void setServices(List<BusinSoulist> services) {
		this.services = (services == null) ? new ArrayList<BusinSoulist>() : services;
		filterTickets();
		super.notifyDataSetChanged();
	}
	
	/**
	 * Works like setServices but also swaps the selection, so the list redraws once with both
	 * changes.
	 */
	public void setServicesAndSelection(List<BusinSoulist> services, TicketInfo selected) {
		this.services = (services == null) ? new ArrayList<BusinSoulist>() : services;
		this.selected = selected;
		filterTickets();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return filtered.size();
	}

	@Override
	public Object getItem(int position) {
		return getTicket(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketChoiceHolder holder;
		
		if (convertView == null) {
			holder = new TicketChoiceHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_order_up_ticket, parent, false);

			holder.name      = (TextView) convertView.findViewById(R.id.txt_ticket_name);
			holder.explain   = (TextView) convertView.findViewById(R.id.txt_ticket_explain);
			
			holder.checkBox  = (CheckBox) convertView.findViewById(R.id.checkbox);
			
			convertView.setTag(holder);
		} else {
			holder = (TicketChoiceHolder) convertView.getTag();
		}

		TicketInfo ticket = getTicket(position);
		if (ticket != null) {
			
			holder.name.setText(CarManagerUtils.stringOrEmpty(ticket.getC_name()));
			holder.explain.setText(CarManagerUtils.stringOrEmpty(ticket.getC_content()));
			
			// The checkbox state is set on every bind because rows are recycled, so a reused row
			// cannot keep a stale check mark.
			holder.checkBox.setChecked(ticket.equals(selected));
			// A new listener on every bind ties the recycled checkbox to the ticket that the row
			// now shows.
			holder.checkBox.setOnClickListener(new TicketCheckListener(this, ticket));
		}

		return convertView;
	}

}
