/*
 * Uses LeftArrowClickListener.stepMonth with +1 for the month arithmetic, so both arrows follow
 * one rule, then shows the result and queries records for it.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * Steps the month shown in monthText one month forward and queries it.
 */
class RightArrowClickListener implements View.OnClickListener {

	final RemoteMedRecQueryActivity activity;

	RightArrowClickListener(RemoteMedRecQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String yearMonth = LeftArrowClickListener.stepMonth(activity, 1);
		activity.monthText.setText(yearMonth);
		activity.queryRecords(yearMonth);
	}
}
