/*
 * Reruns the payment query for the year shown in the activity's month field, and does nothing when
 * that field is empty.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 查找按钮点击事件
 */
class JGPensionPaymentQueryClickListener implements View.OnClickListener {
	final JGPensionPaymentActivity activity;
	
	JGPensionPaymentQueryClickListener(JGPensionPaymentActivity activity) {
		this.activity = activity;
     }

	public void onClick(View v) {
		String month = activity.monthText.getText().toString();
		
		if("".equals(month)) {
			return;
		} else {
			activity.queryJgPensionPayments(month);
		}
	}
}
