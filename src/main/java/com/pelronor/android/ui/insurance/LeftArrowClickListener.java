/*
 * Moves RemoteMedRecQueryActivity's month one month back and queries it. The static stepMonth
 * helper does the work: it parses the shown text, shifts it and formats it again.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.util.DateFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Steps the month shown in monthText one month back and queries it. An empty monthText stands for
 * the current month, which the screen queries on open.
 */
class LeftArrowClickListener implements View.OnClickListener {

	final RemoteMedRecQueryActivity activity;

	LeftArrowClickListener(RemoteMedRecQueryActivity activity) {
		this.activity = activity;
	}

	/** The month shown, moved by the given number of months, as yyyy-MM. */
	static String stepMonth(RemoteMedRecQueryActivity activity, int months) {
		Calendar calendar = Calendar.getInstance();
		String shown = activity.monthText.getText().toString();
		if (!"".equals(shown)) {
			try {
				calendar.setTime(new SimpleDateFormat("yyyy-MM").parse(shown));
			} catch (ParseException e) {
				// Text that does not parse as yyyy-MM leaves the calendar at now, so the step
				// starts from the current month.
				e.printStackTrace();
			}
		}
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Calendar.add carries across years, so "2024-01" with -1 gives "2023-12".
		calendar.add(Calendar.MONTH, months);
		return DateFormatUtil.format(calendar.getTime(), "yyyy-MM");
	}

	@Override
	public void onClick(View v) {
		String yearMonth = stepMonth(activity, -1);
		// The field is updated before the query, so the next tap steps from the new month.
		activity.monthText.setText(yearMonth);
		activity.queryRecords(yearMonth);
	}
}
