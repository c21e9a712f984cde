/*
 * Year-forward button for PensionPaymentActivity. It increments the year in monthText, writes the
 * new value back, and then reloads payments for it.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

/**
 * Steps the queried year forward by one. An empty monthText stands for the current year, which the
 * screen queries when it opens.
 */
class NextYearClickListener implements View.OnClickListener {

	final PensionPaymentActivity activity;

	NextYearClickListener(PensionPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String yearString = activity.monthText.getText().toString();
		// The current year is filled in only for the increment; monthText receives the incremented
		// value below.
		if ("".equals(yearString))
			yearString = DateFormatUtil.format(Calendar.getInstance().getTime(), "yyyy");
		// The text is parsed as an integer, not padded, so "99" becomes "100". Non-numeric text
		// makes Integer.valueOf throw.
		yearString = String.valueOf(Integer.valueOf(yearString) + 1);
		activity.monthText.setText(yearString);
		activity.loadPayments(yearString);
	}
}
