/*
 * Closes the confirmation dialog built by RetireSaveClickListener; no request is sent and the
 * screen stays as it is.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Handles the dialog's no button. It only dismisses the dialog and submits nothing.
 */
class RetireCancelClickListener implements View.OnClickListener {
	final RetireSaveClickListener parent;
	private final ConfirmDialog dialog;

	RetireCancelClickListener(RetireSaveClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
