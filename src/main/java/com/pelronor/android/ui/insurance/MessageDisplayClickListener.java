/*
 * Back button handler that calls finish on MessageDisplayActivity, returning to the screen below
 * it; it changes no stored state.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * Title bar back button: closes the message. The list shows it read on return.
 */
class MessageDisplayClickListener implements View.OnClickListener {

	final MessageDisplayActivity activity;

	MessageDisplayClickListener(MessageDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
