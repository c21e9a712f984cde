/*
 * Positive-button handler for the delete confirmation built for one Message. After the delete
 * attempt it always closes the dialog and reloads the list.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;
import com.pelronor.android.ui.sbt.db.Message;

/**
 * Handles the dialog's delete button: deletes the message, closes the dialog and reloads the list.
 */
class MessageDeleteClickListener implements View.OnClickListener {
	final MessageActivity activity;
	private final ConfirmDialog dialog;
	private final Message message;

	MessageDeleteClickListener(MessageActivity activity, ConfirmDialog dialog, Message message) {
		this.activity = activity;
		this.dialog = dialog;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		try {
			// A failed delete is only logged. The dialog still closes and the list still reloads,
			// so the message reappears.
			activity.dbHelper.database.delete(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
		// MessageLoadTask rereads every stored message into a new adapter, so the list shows the
		// delete without the old adapter being edited.
		new MessageLoadTask(activity).execute("");
	}
}
