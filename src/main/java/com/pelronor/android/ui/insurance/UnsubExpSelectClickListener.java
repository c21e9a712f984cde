/*
 * Opens a year picker whose chosen date goes to an UnsubExpDateSetListener, which shows and
 * queries that year.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.android.ui.DatePickerSelector;

/**
 * 年份选择监听器
 */
class UnsubExpSelectClickListener implements View.OnClickListener {
	final MedZyUnsubExpActivity activity;
	/**
	 * Captured once in the constructor and used only while monthView is still empty.
	 */
	Integer year;

	UnsubExpSelectClickListener(MedZyUnsubExpActivity activity) {
		this.activity = activity;
		year = Integer.valueOf(DateFormatUtil.format(Calendar.getInstance().getTime(), "yyyy"));
	}

	public void onClick(View v) {
		// 未选过年份时从当前年份开始
		String text = activity.monthView.getText().toString();
		// The picker opens on month 1, day 1 of the start year. Integer.valueOf needs monthView to
		// hold digits only, as UnsubExpDateSetListener writes it.
		new DatePickerSelector(activity, new UnsubExpDateSetListener(this), true, false, false, "".equals(text) ? year : Integer.valueOf(text), 1, 1).show();
	}
}
