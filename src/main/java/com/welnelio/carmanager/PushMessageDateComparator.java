/*
 * Orders push messages by their pdate value, wrapping each in a Date and deferring to
 * MessageListActivity.compareDates, which fixes the sort direction.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.message.MessageListActivity;
import com.welnelio.carmanager.message.push.PushMessage;

import java.util.Comparator;
import java.util.Date;

public class PushMessageDateComparator implements Comparator {

	public int compareDate(PushMessage aMessage, PushMessage aAnotherMessage){
		return MessageListActivity.compareDates(new Date(aMessage.getPdate()), new Date(aAnotherMessage.getPdate()));
	}
	@Override
	public int compare(Object object1, Object object2) {
		// The raw Comparator accepts any objects; a non-PushMessage element throws
		// ClassCastException.
		PushMessage message1=(PushMessage) object1;
		PushMessage message2=(PushMessage) object2;
		return compareDate(message1,message2);
	}

}
