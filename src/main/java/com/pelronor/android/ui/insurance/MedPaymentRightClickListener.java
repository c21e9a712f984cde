/*
 * Query button handler for MedPaymentActivity. It takes the year text from monthText and calls
 * loadQuery with it unchanged, and does nothing when the field is empty.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 查询按钮点击事件
 */
class MedPaymentRightClickListener implements View.OnClickListener {
	final MedPaymentActivity activity;

	MedPaymentRightClickListener(MedPaymentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String year = activity.monthText.getText().toString();
		// An empty field sends nothing.
		if (!"".equals(year)) {
			activity.loadQuery(year);
		}
	}
}
