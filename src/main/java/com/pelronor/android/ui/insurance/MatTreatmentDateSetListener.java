/*
 * Applies a month picked in the dialog opened by MatTreatmentLeftClickListener. It writes that
 * month into MatTreatmentActivity's monthText as yyyy-MM and loads the query for it.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

/**
 * 时间设置监听器
 */
class MatTreatmentDateSetListener implements DatePickerDialog.OnDateSetListener {

	final MatTreatmentLeftClickListener parent;
	
	MatTreatmentDateSetListener(MatTreatmentLeftClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picked day is dropped by the format: year 2024 with monthOfYear 4 gives "2024-05".
		Calendar calendar = Calendar.getInstance();
		// monthOfYear is zero-based, as Calendar expects, so it goes in unchanged; the time of day
		// keeps its current value but is never formatted.
		calendar.set(year, monthOfYear, dayOfMonth);
		String monthString = DateFormatUtil.format(calendar.getTime(), "yyyy-MM");
		parent.activity.monthText.setText(monthString);
		if("".equals(monthString))
			parent.activity.showMessage(parent.activity.monthHint);
        else
        	parent.activity.loadQuery(monthString);
	}
}
