/*
 * Re-queries UneTreatmentActivity for whatever period monthView currently shows, each time its
 * view is clicked.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class TreatmentRightClickListener implements View.OnClickListener {

	final UneTreatmentActivity activity;

	TreatmentRightClickListener(UneTreatmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String monthString = activity.monthView.getText().toString();
        // Nothing is sent for an empty field. Any other text is passed as the period unchanged.
        if(!"".equals(monthString))
        	activity.queryTreatments(monthString);
	}
}
