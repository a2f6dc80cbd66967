/*
 * Swipeable list adapter for the push messages of one MessageListFragment. It keeps its own
 * message list and builds each row through a MessageViewHolder that is cached in the row's tag.
 * Each row is bound with an icon, title, description, time, unread dot and delete button. A delete
 * tap goes through MessageDeleteClickListener to removeMessage. That method updates this list,
 * switches the fragment's empty and list views, has MessageListActivity delete the message and
 * shows a toast. New holders and bound rows are passed to the SwipeListAdapter base through
 * addHolder and bindItem.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.message.MessageListActivity;
import com.welnelio.carmanager.message.push.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知适配器
 * 
 * 
 */
public class MessageListAdapter extends SwipeListAdapter {

	/**
	 * Not null after construction or setMessages, since both swap a null argument for an empty
	 * list.
	 */
	private List<PushMessage> messages;

	/**
	 * The same context given to the base constructor, kept here for inflating rows and showing
	 * toasts.
	 */
	private Context context2;
	final MessageListFragment fragment;

	public MessageListAdapter(MessageListFragment fragment, Context context,
			List messages) {
		// The base receives the screen width of the fragment's activity, so the fragment must be
		// attached when the adapter is created.
		super(context, DeviceUtils.getScreenWidth(fragment.getActivity()));
		this.fragment = fragment;
		if (messages == null)
			messages = new ArrayList<PushMessage>();
		this.context2 = context;
		this.messages = messages;
	}

	public PushMessage getMessageAt(int position) {
		return messages.get(position);
	}

	public void removeMessage(PushMessage message) {
		// List.remove matches by equals and drops only the first match. If the message is absent,
		// the list is unchanged, but the activity delete and the toast below still run.
		messages.remove(message);
		notifyDataSetChanged();
		
		// Counts through fragment.adapter, which is this adapter once the fragment's
		// refreshAdapter has created it.
		fragment.emptyView.setVisibility(fragment.adapter.getCount() > 0 ? View.GONE
				: View.VISIBLE);
		fragment.listView.setVisibility(fragment.adapter.getCount() > 0 ? View.VISIBLE
				: View.GONE);
		((MessageListActivity) fragment.getActivity()).deleteMessage(message);
		ToastUtils.showToastText(context2, fragment.getResources().getString(R.string.delete_success));
	}

	public void setMessages(List<PushMessage> messages) {
		if(messages==null){
			messages=new ArrayList<PushMessage>();
		}
		this.messages = messages;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		LogUtil.d(tag, "getCount list.size() = %s", messages.size());
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessageAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids of later messages shift down by one when an earlier
		// message is deleted.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		MessageViewHolder vh = null;
		// A null view means nothing to recycle: inflate the row, look up its child views once and
		// keep them in the tag so reused rows skip findViewById.
		if (v == null) {
			vh = new MessageViewHolder(this);
			v = LayoutInflater.from(context2).inflate(
					R.layout.list_item_message, parent, false);
			vh.scrollView = (HorizontalScrollView) v.findViewById(R.id.hsv);
			vh.contentView = v.findViewById(R.id.ll_content);
			vh.actionView = v.findViewById(R.id.ll_action);
			vh.icon = (ImageView) v.findViewById(R.id.img_message);
			vh.titleView = (TextView) v.findViewById(R.id.txt_title);
			vh.descView = (TextView) v.findViewById(R.id.txt_desc);
			vh.timeView = (TextView) v.findViewById(R.id.txt_time);
			vh.unreadView = v.findViewById(R.id.view_unread);
			vh.deleteView = (TextView) v.findViewById(R.id.txt_delete);
			v.setTag(vh);
			// Only freshly made holders are registered with the swipe base, so each inflated row
			// is added once.
			addHolder(vh);
		} else {
			vh = (MessageViewHolder) v.getTag();
		}
		PushMessage message = getMessageAt(position);
		// A null entry returns the row unbound, so a recycled row keeps showing its previous
		// content.
		if (message != null) {
			// Types 0 to 2 use the recommendation icon, 3 the tips icon and 4 to 22 the app icon.
			// Any other type leaves whatever icon a recycled row last showed.
			switch (message.getPushType()) {
			case 0:
				vh.icon.setImageResource(R.drawable.ic_message_guanjia_recom);
				break;
			case 1:
				vh.icon.setImageResource(R.drawable.ic_message_guanjia_recom);
				break;
			case 2:
				vh.icon.setImageResource(R.drawable.ic_message_guanjia_recom);
				break;
			case 3:
				vh.icon.setImageResource(R.drawable.ic_message_guanjia_tips);
				break;
			case 4:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 5:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 6:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 7:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 8:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 9:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 10:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 11:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 12:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 13:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 14:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 15:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 16:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 17:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 18:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 19:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 20:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 21:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			case 22:
				vh.icon.setImageResource(R.drawable.ic_message_app);
				break;
			default:
				break;
			}
			vh.titleView.setText(CarManagerUtils.stringOrEmpty(message
					.getPushTitle()));
			vh.descView.setText(String.valueOf(message.getPushDescription()));
			vh.timeView.setText(String.valueOf(TimeFormatter.formatTime(message
					.getPdate())));
			// A new listener is made on every bind, so a recycled row deletes the message it now
			// shows, not the one it was inflated for.
			vh.deleteView.setOnClickListener(new MessageDeleteClickListener(
					this, message));
			// The unread dot shows only while the message is not marked read; MessageReadListener
			// sets that flag on tap.
			vh.unreadView.setVisibility(message.isMessageRead() ? View.GONE
					: View.VISIBLE);
			bindItem(v, vh, getMessageAt(position));
		}
		return v;
	}

}
