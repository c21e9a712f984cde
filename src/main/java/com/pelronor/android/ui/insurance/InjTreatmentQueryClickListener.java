/*
 * When clicked, runs the treatment query for the text currently in InjTreatmentActivity's
 * monthText; if that text is empty, it does nothing.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class InjTreatmentQueryClickListener implements View.OnClickListener {

	final InjTreatmentActivity activity;

	InjTreatmentQueryClickListener(InjTreatmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String monthString = activity.monthText.getText().toString();
        if(!"".equals(monthString))
        	activity.queryTreatments(monthString);
	}
}
