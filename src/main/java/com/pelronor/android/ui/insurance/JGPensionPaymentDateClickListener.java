/*
 * Opens a year-only date picker seeded with the year already in the activity's month field or,
 * when that field is empty, the current year captured when this listener was built.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.android.ui.DatePickerSelector;

/**
 * 年份选择监听器
 */
class JGPensionPaymentDateClickListener implements View.OnClickListener {
	final JGPensionPaymentActivity activity;
	Calendar calendar;
	Integer year;
	
	JGPensionPaymentDateClickListener(JGPensionPaymentActivity activity) {
		this.activity = activity;
		calendar = Calendar.getInstance();
		year = Integer.valueOf(DateFormatUtil.format(calendar.getTime(), "yyyy"));
     }

	public void onClick(View v) {
		// Non-empty text in the field that is not a number makes Integer.valueOf throw here.
		new DatePickerSelector(activity, new JGPensionPaymentDateSetListener(this), true, false, false, "".equals(activity.monthText.getText().toString()) ? year : Integer.valueOf(activity.monthText.getText().toString()), 1, 1).show();
	}
}
