/*
 * Opens a list dialog of the activity's centerNames when tapped. Picking an entry is handed to
 * CenterItemClickListener, which reaches the activity through this listener's field.
 */
package com.pelronor.android.ui.insurance;

import android.app.AlertDialog;
import android.view.View;

/**
 * 弹出参保地区列表，取消只关闭列表
 */
class CenterClickListener implements View.OnClickListener {
	final RegistActivity activity;

	CenterClickListener(RegistActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		new AlertDialog.Builder(activity).setTitle("")
				.setItems(activity.centerNames, new CenterItemClickListener(this))
				.setNegativeButton(activity.cancelText, null).show();
	}
}
