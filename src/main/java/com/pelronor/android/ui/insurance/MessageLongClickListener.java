/*
 * Long-tap handler for message rows. It prepares a ConfirmDialog using the activity's title,
 * deleteMessage, confirmText and cancelText. The confirm button deletes the row's message and the
 * cancel button only closes the dialog.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;
import com.pelronor.android.ui.sbt.db.Message;

/**
 * Asks whether to delete the long-tapped message.
 */
class MessageLongClickListener implements View.OnLongClickListener {

	final MessageActivity activity;

	MessageLongClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle(activity.title);
		dialog.setMessage(activity.deleteMessage);
		// The Message comes from the tag that MessageListAdapter set on the row, and the delete
		// listener holds it until confirm is pressed.
		dialog.setPositiveButton(activity.confirmText, new MessageDeleteClickListener(activity, dialog, (Message) v.getTag()));
		dialog.setNegativeButton(activity.cancelText, new MessageCancelClickListener(activity, dialog));
		// Returning true consumes the long tap, so Android does not also fire the row's click
		// listener.
		return true;
	}
}
