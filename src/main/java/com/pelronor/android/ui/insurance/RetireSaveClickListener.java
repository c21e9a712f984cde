/*
 * Builds a ConfirmDialog titled promptTitle with applyQuestion, and wires
 * RetireConfirmClickListener to confirmText and RetireCancelClickListener to cancelText. Both
 * receive this listener, through which they reach the activity, and the dialog so they can dismiss
 * it. Nothing is checked before asking.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Asks before applying: the dialog's yes button submits the application, its no button only
 * closes it.
 */
class RetireSaveClickListener implements View.OnClickListener {

	final RetireApplicationActivity activity;

	RetireSaveClickListener(RetireApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle(activity.promptTitle);
		dialog.setMessage(activity.applyQuestion);
		dialog.setPositiveButton(activity.confirmText, new RetireConfirmClickListener(this, dialog));
		dialog.setNegativeButton(activity.cancelText, new RetireCancelClickListener(this, dialog));
	}
}
