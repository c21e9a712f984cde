/*
 * Opens a year picker for UnePaymentActivity and hands the chosen date to
 * UnePaymentDateSetListener. That listener receives this listener, and through it the activity.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.DatePickerSelector;
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

/**
 * 年份选择监听器
 */
class MonthLeftClickListener implements View.OnClickListener {
	
	final UnePaymentActivity activity;
	Calendar calendar;
	/**
	 * Read once here from the device clock and not refreshed on later clicks.
	 */
	Integer currentYear;

	MonthLeftClickListener(UnePaymentActivity activity) {
		this.activity = activity;
		this.calendar = Calendar.getInstance();
		currentYear = Integer.valueOf(DateFormatUtil.format(calendar.getTime(), "yyyy"));
	}

	/**
	 * Integer.valueOf throws on non-numeric monthView text. The true, false, false and 1, 1
	 * arguments are passed unchanged to DatePickerSelector.
	 */
	@Override
	public void onClick(View v) {
		// An empty monthView opens the picker on the current year; otherwise on the year it holds.
		new DatePickerSelector(activity, new UnePaymentDateSetListener(this) , true, false, false, "".equals(activity.monthView.getText().toString())?currentYear:Integer.valueOf(activity.monthView.getText().toString()), 1, 1).show();
	}
}
