/*
 * Negative-button handler for the delete confirmation that MessageLongClickListener builds. It
 * dismisses the dialog it was given and leaves the message and the list untouched.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Handles the dialog's cancel button. It only closes the dialog.
 */
class MessageCancelClickListener implements View.OnClickListener {
	final MessageActivity activity;
	/**
	 * The same dialog instance that this button belongs to.
	 */
	private final ConfirmDialog dialog;

	MessageCancelClickListener(MessageActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
