/*
 * Responds to a tap by building a confirm dialog from the activity's prompt title, message and yes
 * and no labels, wiring each button to a listener that gets both this listener and the dialog.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * 挂失点击事件监听器
 */
class CardLossReportClickListener implements View.OnClickListener {
	final CardLossReportActivity activity;
	
	CardLossReportClickListener(CardLossReportActivity activity) {
		this.activity = activity;
     }

	public void onClick(View v) {
		final ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle(activity.promptTitle);
		dialog.setMessage(activity.confirmMessage);
		dialog.setPositiveButton(activity.yesLabel, new CardLossReportConfirmClickListener(this, dialog));
		dialog.setNegativeButton(activity.noLabel, new CardLossReportCancelClickListener(this, dialog));
	}
}
