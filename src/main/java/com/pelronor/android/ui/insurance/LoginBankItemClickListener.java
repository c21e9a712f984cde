/*
 * Shows the chosen city name in the city field and stores its position as text, which the submit
 * handler parses back to index cityCodes.
 */
package com.pelronor.android.ui.insurance;

import android.content.DialogInterface;

/**
 * 列表项选择监听器
 */
class LoginBankItemClickListener implements DialogInterface.OnClickListener {
	final LoginBankClickListener holder;
	
	LoginBankItemClickListener(LoginBankClickListener holder) {
		this.holder = holder;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		holder.activity.cityInput.setText(holder.activity.cityNames[which]);
		holder.activity.selectedCityIndex = String.valueOf(which);
	}
}
