/*
 * Opens a chooser that lists the activity's city names, sending a picked entry to the item
 * listener and the cancel button to the cancel listener.
 */
package com.pelronor.android.ui.insurance;

import android.app.AlertDialog;
import android.view.View;

/**
 * 选项列表弹出点击事件监听器
 */
class LoginBankClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginBankClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		new AlertDialog.Builder(activity)
		.setTitle("")
		.setItems(activity.cityNames, new LoginBankItemClickListener(this))
		.setNegativeButton(activity.cancelText, new LoginBankCancelListener(this)).show();
	}
}
