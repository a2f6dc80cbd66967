/*
 * One tab of the message screen. It shows push messages of a single type, or an empty-state text
 * chosen by that type and by login state. Messages and type arrive as arguments read in onCreate.
 * onCreateView binds the views and then builds the adapter, and setMessages later swaps in new
 * data. listView, adapter and emptyView are package-visible so MessageListAdapter and
 * MessageReadListener can update them.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnelio.carmanager.message.push.PushMessage;
import com.welnelio.carmanager.widget.XListView;

import java.util.List;

public class MessageListFragment extends AbstractLoggingFragment {

	public static final int MESSAGE_NOTIFY_ID = 10000;
	public static final String EXTRA_MESSAGE = "com.welnelio.carmanager.EXTRA_MESSAGE";
	public static final String EXTRA_MESSAGE_TYPE = "com.welnelio.carmanager.EXTRA_MESSAGE_TYPE";

	private List<PushMessage> messages;
	private int messageType;

	XListView listView;
	MessageListAdapter adapter;
	View emptyView;

	private void bindViews(View view) {
		listView = (XListView) view.findViewById(android.R.id.list);
		// Pull-to-refresh and load-more are both turned off, so the list shows only what it is
		// given.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		emptyView = view.findViewById(android.R.id.empty);

		boolean logged = dataHelper.isLoggedOn();
		TextView txt_empty = (TextView) view.findViewById(R.id.txt_empty);
		// Types 2 and 3 have their own texts; every other type, including the 1 passed for the
		// order tab, gets the app text.
		if (messageType == 2) {
			txt_empty
					.setText(logged ? R.string.empty_message_guanjia_recom
							: R.string.unlogged_message_guanjia_recom);
		} else if (messageType == 3) {
			txt_empty
					.setText(logged ? R.string.empty_message_guanjia_tips
							: R.string.unlogged_message_guanjia_tips);
		} else {
			txt_empty
					.setText(logged ? R.string.empty_message_guanjia_app
							: R.string.unlogged_message_guanjia_app);
		}
	}

	/**
	 * Needs bindViews to have run, since it uses listView and emptyView. The adapter is created on
	 * the first call and reused afterwards.
	 */
	private void refreshAdapter() {
		if (adapter == null) {
			adapter = new MessageListAdapter(this, context, messages);
			listView.setAdapter(adapter);
			adapter.setListener(new MessageReadListener(this));
		} else {
			adapter.setMessages(messages);
		}

		emptyView.setVisibility(adapter.getCount() > 0 ? View.GONE
				: View.VISIBLE);
		listView.setVisibility(adapter.getCount() > 0 ? View.VISIBLE
				: View.GONE);
	}


	/**
	 * Call only after onCreateView, because refreshAdapter uses the views bound there.
	 */
	public void setMessages(List<PushMessage> messages) {
		this.messages = messages;
		refreshAdapter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			messages = args.getParcelableArrayList(EXTRA_MESSAGE);
			// getInt returns 0 when the key is missing, which falls into the app empty text.
			messageType = args.getInt(EXTRA_MESSAGE_TYPE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_message_list, container,
				false);
		// Views must be bound before refreshAdapter runs, because it sets the adapter on listView
		// and toggles emptyView.
		bindViews(root);
		refreshAdapter();
		return root;
	}
}
