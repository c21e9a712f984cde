/*
 * Tap handler for message rows. It reads the Message from the row's tag, chooses the display
 * screen by type, and passes the message's id, time, title and body as extras.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

import com.pelronor.android.ui.sbt.db.Message;

/**
 * Opens the tapped message. A hospital-cost message (type "3") opens with its cost items, for
 * which the screen also needs the login extras.
 */
class MessageItemClickListener implements View.OnClickListener {

	final MessageActivity activity;

	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag is set by MessageListAdapter; any other tag type would fail this cast.
		Message message = (Message) v.getTag();
		Intent intent = new Intent(activity, MessageDisplayActivity.class);
		if ("3".equals(message.getType())) {
			// The first Intent is replaced, so the three extras copied from this activity's own
			// Intent go only to the hospital screen.
			intent = new Intent(activity, MessageDisplayHospitalActivity.class);
			intent.putExtra("yab139", activity.getIntent().getStringExtra("yab139"));
			intent.putExtra("userName", activity.getIntent().getStringExtra("userName"));
			intent.putExtra("password", activity.getIntent().getStringExtra("password"));
		}
		// These four extras go on whichever Intent was chosen, so both display screens receive
		// them.
		intent.putExtra("id", message.getId());
		intent.putExtra("date", message.getMsgTime());
		intent.putExtra("title", message.getTitle());
		intent.putExtra("content", message.getMessage());
		activity.startActivity(intent);
	}
}
