/*
 * Reloads treatment data for the year shown in the activity's month field, and does nothing when
 * that field is empty.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 查找按钮点击事件
 */
class JGPensionTreatQueryClickListener implements View.OnClickListener {
	final JGPensionTreatActivity activity;
	
	JGPensionTreatQueryClickListener(JGPensionTreatActivity activity) {
		this.activity = activity;
     }

	public void onClick(View v) {
		String year = activity.monthText.getText().toString();
		
		if("".equals(year)) {
			return;
		} else {
			activity.loadTreatmentData(year);
		}
	}
}
