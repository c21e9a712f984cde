/*
 * Ends the session from the logout dialog: it closes the dialog, starts LoginActivity and finishes
 * the activity that hosts UserActivity.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * 确认注销：打开登录界面并关闭首页
 */
class LogoutConfirmClickListener implements View.OnClickListener {
	final LogoutClickListener parent;
	private final ConfirmDialog dialog;

	LogoutConfirmClickListener(LogoutClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		parent.activity.startActivity(new Intent(parent.activity, LoginActivity.class));
		// getParent() returns the containing activity, so UserActivity is expected to run embedded
		// in one.
		parent.activity.getParent().finish();
	}
}
