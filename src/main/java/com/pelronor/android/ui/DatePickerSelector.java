/*
 * A date dialog that shows spinners instead of the calendar and can hide the year, month or day
 * spinner. Each spinner is found by looking up the platform's view id for that name.
 */
package com.pelronor.android.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * 日期选择对话框，只显示参数要求的年、月、日
 */
public class DatePickerSelector extends DatePickerDialog {

	/**
	 * @param month 月份，从 0 开始
	 */
	public DatePickerSelector(Activity activity, OnDateSetListener listener, boolean showYear,
			boolean showMonth, boolean showDay, int year, int month, int day) {
		super(activity, listener, year, month, day);
		DatePicker picker = getDatePicker();
		// The calendar is turned off so that the spinners are the only input shown.
		picker.setCalendarViewShown(false);
		picker.setSpinnersShown(true);
		showField(picker, "year", showYear);
		showField(picker, "month", showMonth);
		showField(picker, "day", showDay);
	}

	private static void showField(DatePicker picker, String name, boolean shown) {
		// getIdentifier returns 0 when no id of that name exists. In that case, or when the picker
		// has no such view, the field is left unchanged rather than failing.
		int id = Resources.getSystem().getIdentifier(name, "id", "android");
		View field = id == 0 ? null : picker.findViewById(id);
		if (field != null) {
			field.setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}
}
