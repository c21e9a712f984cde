/*
 * Closes the confirmation dialog built by RecordSaveClickListener and leaves the form fields as
 * typed, so the user can edit them and try again.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Handles the dialog's no button. It only dismisses the dialog and submits nothing.
 */
class RecordCancelClickListener implements View.OnClickListener {
	final RecordSaveClickListener parent;
	private final ConfirmDialog dialog;

	RecordCancelClickListener(RecordSaveClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
