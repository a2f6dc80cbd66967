/*
 * Holds the child views of one message row. MessageListAdapter.getView fills it once when the row
 * is inflated and reads it back from the row's tag on reuse.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.widget.BadgeView;

public final class MessageViewHolder extends SwipeViewHolder {
	public ImageView icon;
	public TextView titleView;
	public TextView descView;
	public TextView timeView;
	public View unreadView;
	public TextView deleteView;
	public BadgeView badgeView;

	final MessageListAdapter adapter;

	public MessageViewHolder(MessageListAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}
}
