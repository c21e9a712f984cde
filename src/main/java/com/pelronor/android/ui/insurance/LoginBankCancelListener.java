/*
 * Closes the city chooser when its negative button is pressed, and leaves the current city
 * selection unchanged.
 */
package com.pelronor.android.ui.insurance;

import android.content.DialogInterface;

/**
 * 选择取消监听器
 */
class LoginBankCancelListener implements DialogInterface.OnClickListener {
	final LoginBankClickListener holder;
	
	LoginBankCancelListener(LoginBankClickListener holder) {
		this.holder = holder;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
