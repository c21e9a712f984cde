/*
 * Opens a DatePickerSelector with all three fields shown. It starts at the day already in
 * monthView, or at today when that view is empty.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.android.ui.DatePickerSelector;

/**
 * 日期选择监听器
 */
class ByDaySelectClickListener implements View.OnClickListener {
	final MedZySubExpByDayActivity activity;

	ByDaySelectClickListener(MedZySubExpByDayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// 未选过日期时从今天开始，否则从已选的日期（yyyy-MM-dd）开始
		String text = activity.monthView.getText().toString();
		// Only text in yyyy-MM-dd form parses here. Splitting gives the year, month and day, and
		// the month is made 0-based for the picker, so MM 03 becomes index 2.
		String[] day = ("".equals(text) ? DateFormatUtil.format(Calendar.getInstance().getTime(), "yyyy-MM-dd") : text).split("-");
		new DatePickerSelector(activity, new ByDayDateSetListener(this), true, true, true, Integer.valueOf(day[0]),
				Integer.valueOf(day[1]) - 1, Integer.valueOf(day[2])).show();
	}
}
