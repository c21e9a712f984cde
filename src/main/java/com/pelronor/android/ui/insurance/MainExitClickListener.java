/*
 * Finishes the main activity and then dismisses the confirm dialog it was built with, so one tap
 * closes both the screen and the prompt.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * 退出应用点击事件监听器
 */
class MainExitClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final ConfirmDialog dialog;
	
	MainExitClickListener(MainActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
    }

	public void onClick(View view) {
		activity.finish (); 
		dialog.dismiss();
	}
}
