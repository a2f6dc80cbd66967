/*
 * Adapter backing the swipeable coupon list of a CouponListFragment. It keeps a never-null list of
 * TicketInfo, which setTickets replaces and removeTicket shrinks, and each change notifies the
 * list. getView inflates list_item_coupon only for new row views, caches the row's views in a
 * TicketViewHolder tag and registers the holder with the base. Each bind asks the fragment for the
 * row's style and state text, formats the validity period, and wires delete clicks to
 * DeleteTicketClickListener and row clicks to TicketItemClickCallback.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.TicketInfo;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends SwipeListAdapter {

	Context context;
	private List<TicketInfo> tickets;
	final CouponListFragment fragment;

	public TicketInfo getTicket(int position) {
		return tickets.get(position);
	}

	public TicketListAdapter(CouponListFragment fragment, Context context,
			List<TicketInfo> tickets, int screenWidth) {
		// Unlike the favorites adapters, this one takes the screen width from its caller.
		super(context, screenWidth);
		this.fragment = fragment;
		if (tickets == null) {
			tickets = new ArrayList<TicketInfo>();
		}
		this.context = context;
		this.tickets = tickets;
	}

	public void removeTicket(TicketInfo ticketInfo) {
		// List.remove matches with equals, removes only the first match, and leaves the list
		// unchanged if the ticket is absent.
		tickets.remove(ticketInfo);
		this.notifyDataSetChanged();
	}

	public void setTickets(List<TicketInfo> tickets) {
		this.tickets = tickets == null ? new ArrayList<TicketInfo>() : tickets;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tickets.size();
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
		TicketViewHolder holder;
		if (convertView == null) {
			holder = new TicketViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_coupon, parent, false);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.hsv);
			holder.contentView = convertView.findViewById(R.id.layout_content);
			holder.actionView = convertView.findViewById(R.id.ll_action);
			holder.couponImage = (ImageView) convertView
					.findViewById(R.id.img_coupon);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.txt_coupon_name);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.txt_coupon_content);
			holder.timeLimitText = (TextView) convertView
					.findViewById(R.id.txt_time_limit);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.txt_state);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.txt_delete);
			convertView.setTag(holder);
			addHolder(holder);
		} else {// 存在对应的viewHolder，立即更新界面
			holder = (TicketViewHolder) convertView.getTag();
		}

		TicketInfo ticket = getTicket(position);
		if (ticket != null) {
			fragment.setTicketStyle(holder.contentView, holder.couponImage,
					ticket);
			holder.nameText.setText(CarManagerUtils.stringOrEmpty(ticket
					.getC_name()));
			holder.contentText.setText(CarManagerUtils.stringOrEmpty(ticket
					.getC_content()));
			// The start and end dates are each formatted, joined with "-", and substituted into
			// the period_of_validity resource as one argument.
			holder.timeLimitText.setText(String.format(context.getResources()
					.getString(R.string.period_of_validity),
					TimeFormatter.formatDate(ticket.getT_startdate())
							+ "-"
							+ TimeFormatter.formatDate(ticket.getT_enddate())));
			// The fragment maps the ticket's state code to the text resource shown here.
			holder.stateText.setText(fragment.getStateTextRes(ticket
					.getT_state()));
			holder.deleteText
					.setOnClickListener(new DeleteTicketClickListener(this, ticket));
			// bindItem hands the row view, its holder and the ticket to the base adapter.
			// setListener installs a new TicketItemClickCallback on every bind.
			this.bindItem(convertView, holder, getTicket(position));
			this.setListener(new TicketItemClickCallback(this));
			// 禁用删除功能
			if (ticket.getT_state() == 0) {
				// Only a ticket whose state is 0 reaches this call. It is made on the adapter, not
				// on this row's holder.
				setSwipeEnabled(false);
			}
		}
		return convertView;
	}

}
