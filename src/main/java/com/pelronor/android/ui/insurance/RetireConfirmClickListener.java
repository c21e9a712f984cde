/*
 * Runs when the user confirms in RetireSaveClickListener's dialog and reaches
 * RetireApplicationActivity through that listener.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Handles the dialog's yes button: submits the application, then dismisses the dialog.
 */
class RetireConfirmClickListener implements View.OnClickListener {
	final RetireSaveClickListener parent;
	private final ConfirmDialog dialog;

	RetireConfirmClickListener(RetireSaveClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The application is sent for the person in the aac001 extra of the activity's intent, and
		// the dialog is dismissed after the call.
		parent.activity.submitRetire(parent.activity.getIntent().getStringExtra("aac001"));
		dialog.dismiss();
	}
}
