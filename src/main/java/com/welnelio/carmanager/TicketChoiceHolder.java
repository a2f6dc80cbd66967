/*
 * Holds the name, explanation and checkbox views of one TicketChoiceAdapter row, so recycled rows
 * skip findViewById lookups.
 */
package com.welnelio.carmanager;

import android.widget.CheckBox;
import android.widget.TextView;

public final class TicketChoiceHolder {
	final TicketChoiceAdapter adapter;

	public TextView name;
	public TextView explain;
	public CheckBox checkBox;

	public TicketChoiceHolder(TicketChoiceAdapter adapter) {
		this.adapter = adapter;
	}
}
