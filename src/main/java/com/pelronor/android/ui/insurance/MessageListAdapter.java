/*
 * List adapter for MessageActivity that builds one MessageActivity.MessageItem per Message. It
 * attaches a tap listener and a long-tap listener to each item, and both find their message
 * through the view.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelronor.android.ui.sbt.db.Message;

import java.util.List;

/**
 * Adapter over the Message rows that MessageLoadTask read. A tap opens the message and a long tap
 * asks to delete it.
 */
class MessageListAdapter extends BaseAdapter {

	final MessageActivity activity;

	List items = null;
	private Context context = null;
	MessageListAdapter(MessageActivity activity, Context context, List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the Message itself. Ids are plain positions, so they shift after a delete and
		// reload.
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		Message message = (Message) items.get(pos);
		// A new item and two new listeners are created on every call; convertView is never reused.
		MessageActivity.MessageItem item = new MessageActivity.MessageItem(activity, context, message);
		// The row's message is kept as its tag, where the listeners read it.
		item.setTag(message);
		// The listeners hold only the activity; the message they act on comes from the view passed
		// to them.
		item.setOnClickListener(new MessageItemClickListener(activity));
		item.setOnLongClickListener(new MessageLongClickListener(activity));
		return item;
	}
}
