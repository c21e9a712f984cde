/*
 * Re-runs MatPaymentActivity's query for the month already in monthText, without changing it.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class MatPaymentRightClickListener implements View.OnClickListener {

	final MatPaymentActivity activity;

	MatPaymentRightClickListener(MatPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is read afresh on each tap, so the query follows the last month written there.
		String monthString = activity.monthText.getText().toString();
        // Nothing is sent for an empty field. Any other text is passed as the period unchanged.
        if(!"".equals(monthString))
        	activity.loadQuery(monthString);
	}
}
