/*
 * Re-runs MatTreatmentActivity's query for whatever month monthText currently holds.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class MatTreatmentRightClickListener implements View.OnClickListener {

	final MatTreatmentActivity activity;

	MatTreatmentRightClickListener(MatTreatmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Read afresh on every tap, so it follows the last month the picker wrote.
		String monthString = activity.monthText.getText().toString();
        // Nothing is sent for an empty field. Any other text is passed as the period unchanged.
        if(!"".equals(monthString))
        	activity.loadQuery(monthString);
	}
}
