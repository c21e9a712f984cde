/*
 * Opens a DatePickerSelector on the treatment screen. The picker is preset to the month in
 * monthText or, if that is empty, to the month current when this listener was built;
 * MonthDateSetListener receives the choice.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.DatePickerSelector;
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

class MonthPickClickListener implements View.OnClickListener {
	
	final InjTreatmentActivity activity;
	Calendar calendar;
	String currentMonth;

	MonthPickClickListener(InjTreatmentActivity activity) {
		this.activity = activity;
		this.calendar = Calendar.getInstance();
		currentMonth = DateFormatUtil.format(calendar.getTime(), "yyyy-MM");
	}

	@Override
	public void onClick(View v) {
		
		// The text must be yyyy-MM: characters 0 to 4 give the year and 5 to 7 the one-based
		// month, minus 1 for the picker, so 07 becomes 6.
		new DatePickerSelector(activity, new MonthDateSetListener(this) , true, true, false, "".equals(activity.monthText.getText().toString())?Integer.valueOf(currentMonth.substring(0, 4)):Integer.valueOf(activity.monthText.getText().toString().substring(0, 4)), "".equals(activity.monthText.getText().toString())?(Integer.valueOf(currentMonth.substring(5, 7))-1):(Integer.valueOf(activity.monthText.getText().toString().substring(5, 7))-1), 1).show();
		
	}
}
