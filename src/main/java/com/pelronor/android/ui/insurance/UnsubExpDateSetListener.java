/*
 * Receives the date chosen in the picker opened by UnsubExpSelectClickListener. It keeps only the
 * year, shows it in monthView and immediately runs the unsettled-record query for it.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;

/**
 * 时间设置监听器：显示选中的年份并查询该年
 */
class UnsubExpDateSetListener implements DatePickerDialog.OnDateSetListener {
	final UnsubExpSelectClickListener holder;

	UnsubExpDateSetListener(UnsubExpSelectClickListener holder) {
		this.holder = holder;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Month and day only fill the Calendar; the "yyyy" format drops them, so every day of one
		// year gives the same string.
		calendar.set(year, monthOfYear, dayOfMonth);
		String yearString = DateFormatUtil.format(calendar.getTime(), "yyyy");
		holder.activity.monthView.setText(yearString);
		holder.activity.queryUnsubExp(yearString);
	}
}
