/*
 * Hands monthView's current text to UnePaymentActivity.queryPayments without parsing or
 * reformatting it, so whatever the picker wrote there is the value queried.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class MonthRightClickListener implements View.OnClickListener {

	final UnePaymentActivity activity;

	MonthRightClickListener(UnePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String monthString = activity.monthView.getText().toString();
        // Nothing is sent for an empty field. Any other text is passed as the period unchanged.
        if(!"".equals(monthString))
        	activity.queryPayments(monthString);
	}
}
