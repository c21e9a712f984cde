/*
 * Takes the date chosen in MonthPickClickListener's picker, writes it to the treatment screen's
 * monthText as yyyy-MM and queries treatments for that month.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

class MonthDateSetListener implements DatePickerDialog.OnDateSetListener {

	final MonthPickClickListener parent;
	
	MonthDateSetListener(MonthPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// monthOfYear is zero-based, so 4 formats as month 05; the day only feeds the Calendar and
		// is dropped by the format.
		calendar.set(year, monthOfYear, dayOfMonth);
		String monthString = DateFormatUtil.format(calendar.getTime(), "yyyy-MM");
		parent.activity.monthText.setText(monthString);
		if("".equals(monthString))
			parent.activity.showMessage(parent.activity.monthHint);
        else
        	parent.activity.queryTreatments(monthString);
	}
}
