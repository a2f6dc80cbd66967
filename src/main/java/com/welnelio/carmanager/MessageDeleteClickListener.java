/*
 * Click handler on a message row's delete button. It hands the message fixed at construction to
 * the adapter, which removes it and refreshes the screen.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.message.push.PushMessage;

class MessageDeleteClickListener implements View.OnClickListener {

	private final PushMessage message;
	final MessageListAdapter adapter;
	
	MessageDeleteClickListener(MessageListAdapter adapter, PushMessage message) {
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public void onClick(View v) {
		adapter.removeMessage(message);
	}

}
