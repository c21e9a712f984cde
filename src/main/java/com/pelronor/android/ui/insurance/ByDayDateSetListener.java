/*
 * Receives the picked date, formats it as yyyy-MM-dd, writes it to the activity's monthView and
 * runs queryByDay for that day right away.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;

/**
 * 时间设置监听器：显示选中的日期并查询该日
 */
class ByDayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ByDaySelectClickListener holder;

	ByDayDateSetListener(ByDaySelectClickListener holder) {
		this.holder = holder;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// monthOfYear arrives 0-based, and Calendar months are 0-based too, so it passes through
		// unchanged. The formatted MM is 1-based, so month 0 prints as 01.
		calendar.set(year, monthOfYear, dayOfMonth);
		String dayString = DateFormatUtil.format(calendar.getTime(), "yyyy-MM-dd");
		// The text is written before the query, so ByDayLeftClickListener later re-queries the
		// same day.
		holder.activity.monthView.setText(dayString);
		holder.activity.queryByDay(dayString);
	}
}
