/*
 * Closes the confirm dialog it was built with when tapped, and leaves the main activity running.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * 关闭对话框点击事件监听器
 */
class MainDismissClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final ConfirmDialog dialog;
	
	MainDismissClickListener(MainActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
    }

	public void onClick(View view) {
		dialog.dismiss();
	}
}
