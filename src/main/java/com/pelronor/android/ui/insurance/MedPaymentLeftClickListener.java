/*
 * Opens a DatePickerSelector that picks a year for MedPaymentActivity. It starts on the year in
 * monthText, or on the year captured at construction when that field is empty. The choice goes to
 * MedPaymentDateSetListener, which reaches the activity through this listener's activity field.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.android.ui.DatePickerSelector;

/**
 * 年份选择监听器
 */
class MedPaymentLeftClickListener implements View.OnClickListener {
	final MedPaymentActivity activity;
	Calendar calendar;
	Integer year;

	MedPaymentLeftClickListener(MedPaymentActivity activity) {
		this.activity = activity;
		calendar = Calendar.getInstance();
		// Read once when the listener is built and not refreshed on later clicks.
		year = Integer.valueOf(DateFormatUtil.format(calendar.getTime(), "yyyy"));
	}

	public void onClick(View v) {
		// Integer.valueOf throws NumberFormatException if monthText holds non-numeric text. The
		// remaining arguments are passed unchanged to DatePickerSelector.
		new DatePickerSelector(activity, new MedPaymentDateSetListener(this), true, false, false, "".equals(activity.monthText.getText().toString()) ? year : Integer.valueOf(activity.monthText.getText().toString()), 1, 1).show();
	}
}
