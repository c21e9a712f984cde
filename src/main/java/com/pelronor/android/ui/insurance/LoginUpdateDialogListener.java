/*
 * Carries the server and credentials through the update dialog, so that choosing to continue calls
 * login on the activity owned by the version check callback.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.android.ui.UpdateDialogListener;

/**
 * 版本更新监听器
 */
class LoginUpdateDialogListener implements UpdateDialogListener {
	final LoginVersionCheckCallback holder;
	private final String server;
	private final String username;
	private final String password;
	
	LoginUpdateDialogListener(LoginVersionCheckCallback holder, String server, String username, String password) {
		this.holder = holder;
		this.server = server;
		this.username = username;
		this.password = password;
	}

	public void onContinue() {
		holder.activity.login(server, username, password);
	}
}
