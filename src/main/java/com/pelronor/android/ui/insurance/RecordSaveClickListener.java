/*
 * Validates the remote-care record form and, when every field is filled, builds a ConfirmDialog
 * whose yes and no buttons get RecordConfirmClickListener and RecordCancelClickListener, each
 * given this listener and the dialog.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Checks the four fields in the order hospital, department, reason, result: the first empty one
 * shows its hint and nothing is sent. Otherwise it asks before saving the record.
 */
class RecordSaveClickListener implements View.OnClickListener {

	final RemoteMedicalRecordActivity activity;

	RecordSaveClickListener(RemoteMedicalRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the exact empty string fails this check; a field of spaces passes.
		if ("".equals(activity.hospitalEdit.getText().toString())) {
			activity.showMessage(activity.hospitalHint);
			return;
		}
		if ("".equals(activity.departEdit.getText().toString())) {
			activity.showMessage(activity.departHint);
			return;
		}
		if ("".equals(activity.reasonEdit.getText().toString())) {
			activity.showMessage(activity.reasonHint);
			return;
		}
		if ("".equals(activity.resultEdit.getText().toString())) {
			activity.showMessage(activity.resultHint);
			return;
		}
		// The dialog is passed to its own button listeners so each one can dismiss it.
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle(activity.promptTitle);
		dialog.setMessage(activity.applyQuestion);
		dialog.setPositiveButton(activity.confirmText, new RecordConfirmClickListener(this, dialog));
		dialog.setNegativeButton(activity.cancelText, new RecordCancelClickListener(this, dialog));
	}
}
