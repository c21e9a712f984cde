/*
 * Re-runs the settled-record query for the year already shown in monthView. When nothing has been
 * chosen yet, it shows yearHint instead of sending a request.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 查询按钮监听器：查询已选的年份
 */
class SubExpLeftClickListener implements View.OnClickListener {
	final MedZySubExpActivity activity;

	SubExpLeftClickListener(MedZySubExpActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String yearString = activity.monthView.getText().toString();
		if ("".equals(yearString)) {
			activity.showMessage(activity.yearHint);
		} else {
			activity.querySubExp(yearString);
		}
	}
}
