/*
 * Receives the date from the picker opened by MonthLeftClickListener. It shows only the year in
 * the activity's monthView and runs the payment query for that year.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

/**
 * 时间设置监听器
 */
class UnePaymentDateSetListener implements DatePickerDialog.OnDateSetListener {

	/**
	 * The listener that opened the picker; its activity field gives access to monthView, yearHint,
	 * showMessage and queryPayments.
	 */
	final MonthLeftClickListener parent;
	
	UnePaymentDateSetListener(MonthLeftClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Only the year survives the "yyyy" format.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		String yearString = DateFormatUtil.format(calendar.getTime(), "yyyy");
		parent.activity.monthView.setText(yearString);
		if("".equals(yearString))
			parent.activity.showMessage(parent.activity.yearHint);
        else
        	parent.activity.queryPayments(yearString);
	}
}
