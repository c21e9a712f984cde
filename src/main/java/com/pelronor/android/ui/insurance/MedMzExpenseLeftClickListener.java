/*
 * Opens a year-month picker for MedMzExpenseActivity, seeded from monthText and answered through
 * MedMzExpenseDateSetListener.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.android.ui.DatePickerSelector;

/**
 * 年月选择监听器
 */
class MedMzExpenseLeftClickListener implements View.OnClickListener {
	final MedMzExpenseActivity activity;
	Calendar calendar;
	/**
	 * Set once in the constructor, so it names the month in which the listener was made.
	 */
	String currentMonth;

	MedMzExpenseLeftClickListener(MedMzExpenseActivity activity) {
		this.activity = activity;
		calendar = Calendar.getInstance();
		currentMonth = DateFormatUtil.format(calendar.getTime(), "yyyy-MM");
	}

	public void onClick(View v) {
		// An empty monthText opens the picker on the current month; otherwise it holds "yyyy-MM".
		String month = "".equals(activity.monthText.getText().toString()) ? currentMonth : activity.monthText.getText().toString();
		// substring(5, 7) minus one turns "2024-05" into year 2024 and month index 4, the
		// zero-based form the date set listener passes back to Calendar.
		new DatePickerSelector(activity, new MedMzExpenseDateSetListener(this), true, true, false, Integer.valueOf(month.substring(0, 4)), Integer.valueOf(month.substring(5, 7)) - 1, 1).show();
	}
}
