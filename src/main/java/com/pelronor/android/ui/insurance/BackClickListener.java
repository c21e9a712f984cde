/*
 * A click listener that finishes the MessageDisplayHospitalActivity it was given.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * Title bar back button of the hospital-cost message: closes it.
 */
class BackClickListener implements View.OnClickListener {

	final MessageDisplayHospitalActivity activity;

	BackClickListener(MessageDisplayHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
