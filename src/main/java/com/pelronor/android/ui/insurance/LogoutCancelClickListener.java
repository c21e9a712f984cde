/*
 * Negative-button handler of the logout confirmation built by LogoutClickListener. It closes that
 * dialog and leaves UserActivity as it is.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * 取消注销：只关闭对话框
 */
class LogoutCancelClickListener implements View.OnClickListener {
	final LogoutClickListener parent;
	private final ConfirmDialog dialog;

	LogoutCancelClickListener(LogoutClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
