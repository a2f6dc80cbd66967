/*
 * Supplies the three tabs of MessageListActivity. Each tab is a new MessageListFragment loaded
 * with one of the activity's message lists and a type code.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welnelio.carmanager.message.MessageListActivity;

public class MessagePagerAdapter extends FragmentPagerAdapter {

	final MessageListActivity activity;

	public MessagePagerAdapter(MessageListActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it holds no fragment for the position, so the
		// list captured here is the one at that moment.
		Fragment fragment = new MessageListFragment();
		Bundle args = new Bundle();
		// Position 0 pairs system messages with type 2, position 1 tip messages with type 3, and
		// position 2 order messages with type 1; the type selects the fragment's empty text.
		switch (position) {
		case 0:
			args.putParcelableArrayList(MessageListFragment.EXTRA_MESSAGE,
					MessageListActivity.getSystemMessages(activity));
			args.putInt(MessageListFragment.EXTRA_MESSAGE_TYPE, 2);
			break;
		case 1:
			args.putParcelableArrayList(MessageListFragment.EXTRA_MESSAGE,
					MessageListActivity.getTipMessages(activity));
			args.putInt(MessageListFragment.EXTRA_MESSAGE_TYPE, 3);
			break;
		case 2:
			args.putParcelableArrayList(MessageListFragment.EXTRA_MESSAGE,
					MessageListActivity.getOrderMessages(activity));
			args.putInt(MessageListFragment.EXTRA_MESSAGE_TYPE, 1);
			break;
		default:
			break;
		}
		fragment.setArguments(args);
		return fragment;
	}
}
