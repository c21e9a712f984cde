/*
 * Takes the date chosen in YearPickClickListener's picker, writes its year into the payment
 * screen's monthText and runs the payment query for that year.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

class YearDateSetListener implements DatePickerDialog.OnDateSetListener {

	final YearPickClickListener parent;
	
	YearDateSetListener(YearPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		// Only the year survives the yyyy format, so the picker's month and day are discarded.
		String monthString = DateFormatUtil.format(calendar.getTime(), "yyyy");
		parent.activity.monthText.setText(monthString);
		if("".equals(monthString))
			parent.activity.showMessage(parent.activity.yearHint);
        else
        	parent.activity.queryPayments(monthString);
	}
}
