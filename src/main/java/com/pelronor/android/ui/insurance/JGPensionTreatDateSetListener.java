/*
 * Receives the picked date, writes its year into the activity's month field, then either shows the
 * year prompt or loads treatment data for that year.
 */
package com.pelronor.android.ui.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateFormatUtil;

/**
 * 时间设置监听器
 */
class JGPensionTreatDateSetListener implements DatePickerDialog.OnDateSetListener {
	final JGPensionTreatDateClickListener holder;

	JGPensionTreatDateSetListener(JGPensionTreatDateClickListener holder) {
		this.holder = holder;
	}
	
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Month and day are set as well, but only the yyyy part of the formatted date is kept and
		// passed on.
		calendar.set(year, monthOfYear, dayOfMonth);
		
		String yearString = DateFormatUtil.format(calendar.getTime(), "yyyy");
    	holder.activity.monthText.setText(yearString);
		
		if("".equals(yearString)) {
			holder.activity.showMessage(holder.activity.yearPrompt);
		} else {
			holder.activity.loadTreatmentData(yearString);
		}
    }
}
