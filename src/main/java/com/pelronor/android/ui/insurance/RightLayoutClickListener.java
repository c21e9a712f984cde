/*
 * Calls PensionTreatmentAdjustActivity.queryPension with an empty string each time the layout is
 * tapped.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * Runs the adjustment query again.
 */
class RightLayoutClickListener implements View.OnClickListener {

	final PensionTreatmentAdjustActivity activity;

	RightLayoutClickListener(PensionTreatmentAdjustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.queryPension("");
	}
}
