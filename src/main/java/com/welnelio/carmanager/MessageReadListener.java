/*
 * Item click handler for the message list. A tapped message is marked read, the list redraws to
 * hide its unread dot, and MessageListActivity is told to record it.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.message.MessageListActivity;
import com.welnelio.carmanager.message.push.PushMessage;

class MessageReadListener implements ItemSwipeListener<PushMessage>{

	final MessageListFragment fragment;
	
	MessageReadListener(MessageListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(PushMessage t) {
		if (t != null) {
			t.setMessageRead(true);
			fragment.adapter.notifyDataSetChanged();
			((MessageListActivity) fragment.getActivity()).markMessageRead(t);
		}
	}
}
