/*
 * Opens a DatePickerSelector on the payment screen. It is preset to the year in monthText or, when
 * that text is empty, to the year current at construction; YearDateSetListener takes the choice.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.DatePickerSelector;
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

class YearPickClickListener implements View.OnClickListener {
	
	final InjPaymentActivity activity;
	Calendar calendar;
	Integer currentYear;

	YearPickClickListener(InjPaymentActivity activity) {
		this.activity = activity;
		this.calendar = Calendar.getInstance();
		currentYear = Integer.valueOf(DateFormatUtil.format(calendar.getTime(), "yyyy"));
	}

	@Override
	public void onClick(View v) {
		
		// monthText must hold only digits here, because Integer.valueOf parses the whole string.
		new DatePickerSelector(activity, new YearDateSetListener(this) , true, false, false, "".equals(activity.monthText.getText().toString())?currentYear:Integer.valueOf(activity.monthText.getText().toString()), 1, 1).show();
		
	}
}
