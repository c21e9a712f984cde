/*
 * Runs when the user confirms in RecordSaveClickListener's dialog and reaches
 * RemoteMedicalRecordActivity through that listener.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Handles the dialog's yes button: saves the record as the four fields hold it, then dismisses the
 * dialog.
 */
class RecordConfirmClickListener implements View.OnClickListener {
	final RecordSaveClickListener parent;
	private final ConfirmDialog dialog;

	RecordConfirmClickListener(RecordSaveClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		RemoteMedicalRecordActivity activity = parent.activity;
		// The arguments are the aac001 extra, then the hospital, department, reason and result
		// text; all four fields were checked non-empty before the dialog was built.
		activity.saveRecord(activity.getIntent().getStringExtra("aac001"),
				activity.hospitalEdit.getText().toString(), activity.departEdit.getText().toString(),
				activity.reasonEdit.getText().toString(), activity.resultEdit.getText().toString());
		dialog.dismiss();
	}
}
