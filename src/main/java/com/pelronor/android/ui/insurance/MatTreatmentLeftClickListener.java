/*
 * Opens a year-month picker for MatTreatmentActivity, seeded from monthText, whose result goes to
 * MatTreatmentDateSetListener.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.DatePickerSelector;
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

/**
 * 年月选择监听器
 */
class MatTreatmentLeftClickListener implements View.OnClickListener {
	
	final MatTreatmentActivity activity;
	Calendar calendar;
	/**
	 * Fixed when the listener is created, so an empty field opens on that month even after the
	 * calendar month has turned.
	 */
	String currentMonth;

	MatTreatmentLeftClickListener(MatTreatmentActivity activity) {
		this.activity = activity;
		this.calendar = Calendar.getInstance();
		// Held as "yyyy-MM", for example "2024-05".
		currentMonth = DateFormatUtil.format(calendar.getTime(), "yyyy-MM");
	}

	@Override
	public void onClick(View v) {
		// The year is characters 0–3 and the month 5–6, minus one, of monthText or, when it is
		// empty, of the current month.
		String month = "".equals(activity.monthText.getText().toString()) ? currentMonth : activity.monthText.getText().toString();
		// monthText must hold yyyy-MM, as the date set listener writes it; shorter text makes
		// substring throw.
		new DatePickerSelector(activity, new MatTreatmentDateSetListener(this) , true, true, false, Integer.valueOf(month.substring(0, 4)), Integer.valueOf(month.substring(5, 7)) - 1, 1).show();
	}
}
