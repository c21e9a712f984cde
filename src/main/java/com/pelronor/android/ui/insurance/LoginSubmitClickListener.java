/*
 * Checks the login form and, when the network is available, saves the remember choice and starts
 * the version check that leads to login.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 登录按钮监听器
 */
class LoginSubmitClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginSubmitClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		String userName = activity.userNameInput.getText().toString();
		String password = activity.passwordInput.getText().toString();
		// selectedCityIndex must hold a valid integer index into cityCodes before the first tap,
		// or parsing or indexing throws.
		String server = activity.cityCodes[Integer.parseInt(activity.selectedCityIndex)];
		Boolean remember = activity.rememberCheck.isChecked();

		if ("".equals(userName)) {
			activity.showMessage(activity.userNamePrompt);
		} else if ("".equals(password)) {
			activity.showMessage(activity.passwordPrompt);
		} else if (LoginActivity.isNetworkAvailable()) {
			if(remember) {
				activity.saveUserInfo(userName, activity.selectedCityIndex);
				activity.saveRemember(true);
			} else {
				// Without remember, the saved user name is cleared and the city index reset to 0.
				activity.saveUserInfo("", "0");
				activity.saveRemember(false);
			}

			activity.checkUpdate(server, userName, password);
		} else {
			activity.showMessage(activity.networkPrompt);
		}
	}
}
