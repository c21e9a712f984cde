/*
 * Click handler that reads the activity's monthText and passes that text unchanged to loadQuery;
 * an empty field makes no call.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 查询按钮点击事件
 */
class MedMzExpenseRightClickListener implements View.OnClickListener {
	final MedMzExpenseActivity activity;

	MedMzExpenseRightClickListener(MedMzExpenseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String month = activity.monthText.getText().toString();
		// An empty field sends nothing.
		if (!"".equals(month)) {
			activity.loadQuery(month);
		}
	}
}
