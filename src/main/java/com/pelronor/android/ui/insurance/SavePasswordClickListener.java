/*
 * Reads PasswordActivity's old, new and confirm fields, stops at the first failing check with its
 * message, and otherwise calls changePassword with two values from the screen's intent.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * Checks the three fields, then sends the change. An empty field shows its hint, a new password
 * under 6 characters lengthHint, and a confirmation that differs mismatchMessage.
 */
class SavePasswordClickListener implements View.OnClickListener {

	final PasswordActivity activity;

	SavePasswordClickListener(PasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = activity.oldPasswordField.getText().toString();
		String password = activity.passwordField.getText().toString();
		String confirm = activity.confirmField.getText().toString();
		if ("".equals(oldPassword)) {
			activity.showMessage(activity.oldPasswordHint);
		} else if ("".equals(password)) {
			activity.showMessage(activity.oldPasswordHint);
		} else if (password.length() < 6) {
			// Length is checked before the confirmation, so a short new password is reported even
			// when the confirmation is blank.
			activity.showMessage(activity.lengthHint);
		} else if ("".equals(confirm)) {
			activity.showMessage(activity.confirmHint);
		} else if (!password.equals(confirm)) {
			activity.showMessage(activity.mismatchMessage);
		} else {
			// The arguments are the yab139 extra, the new password, the old password and the
			// userName extra; an absent extra is passed as null.
			activity.changePassword(activity.getIntent().getStringExtra("yab139"), password, oldPassword,
					activity.getIntent().getStringExtra("userName"));
		}
	}
}
