/*
 * Builds the logout ConfirmDialog for UserActivity from its title, message and yes/no texts.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * 注销点击：确认后回到登录界面
 */
class LogoutClickListener implements View.OnClickListener {
	final UserActivity activity;

	LogoutClickListener(UserActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle(activity.title);
		dialog.setMessage(activity.logoutMessage);
		// Both button listeners get the dialog itself so each can dismiss it; the confirm listener
		// also reaches the activity through this listener.
		dialog.setPositiveButton(activity.yesText, new LogoutConfirmClickListener(this, dialog));
		dialog.setNegativeButton(activity.noText, new LogoutCancelClickListener(this, dialog));
	}
}
