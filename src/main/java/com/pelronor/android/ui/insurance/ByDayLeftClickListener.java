/*
 * Queries the day shown in monthView, or shows dayHint when no day has been set yet.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 查询按钮监听器：查询已选的日期
 */
class ByDayLeftClickListener implements View.OnClickListener {
	final MedZySubExpByDayActivity activity;

	ByDayLeftClickListener(MedZySubExpByDayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String dayString = activity.monthView.getText().toString();
		// Only an exactly empty text counts as unset. Any other text goes to queryByDay as it
		// stands.
		if ("".equals(dayString)) {
			activity.showMessage(activity.dayHint);
		} else {
			activity.queryByDay(dayString);
		}
	}
}
