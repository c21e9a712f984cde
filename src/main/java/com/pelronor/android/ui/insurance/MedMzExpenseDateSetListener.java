/*
 * Takes the month picked in the dialog from MedMzExpenseLeftClickListener, writes it into
 * MedMzExpenseActivity's monthText as yyyy-MM and queries it.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;

/**
 * 时间设置监听器
 */
class MedMzExpenseDateSetListener implements DatePickerDialog.OnDateSetListener {
	final MedMzExpenseLeftClickListener holder;

	MedMzExpenseDateSetListener(MedMzExpenseLeftClickListener holder) {
		this.holder = holder;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// The picked day never reaches the text: year 2023 with monthOfYear 11 gives "2023-12".
		calendar.set(year, monthOfYear, dayOfMonth);

		String monthString = DateFormatUtil.format(calendar.getTime(), "yyyy-MM");
		holder.activity.monthText.setText(monthString);

		if ("".equals(monthString)) {
			holder.activity.showMessage(holder.activity.yearHint);
		} else {
			holder.activity.loadQuery(monthString);
		}
	}
}
