/*
 * When clicked, runs the payment query for the text currently in InjPaymentActivity's monthText;
 * if that text is empty, it does nothing.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class InjPaymentQueryClickListener implements View.OnClickListener {

	final InjPaymentActivity activity;

	InjPaymentQueryClickListener(InjPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String monthString = activity.monthText.getText().toString();
        if(!"".equals(monthString))
        	activity.queryPayments(monthString);
	}
}
