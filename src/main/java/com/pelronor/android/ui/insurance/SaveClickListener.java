/*
 * Validates RegistActivity's last step in a fixed order (password, confirmation, phone, phone
 * length, match, password length) and shows only the first failing hint. Otherwise it calls
 * submitRegistration.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 注册第三步：检查密码、确认密码和手机号码后提交注册
 */
class SaveClickListener implements View.OnClickListener {
	final RegistActivity activity;

	SaveClickListener(RegistActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String password = activity.passwordEdit.getText().toString();
		String passwordConfirm = activity.confirmPasswordEdit.getText().toString();
		String phone = activity.phoneEdit.getText().toString();
		if ("".equals(password)) {
			activity.showMessage(activity.passwordHint);
		} else if ("".equals(passwordConfirm)) {
			activity.showMessage(activity.passwordConfirmHint);
		} else if ("".equals(phone)) {
			activity.showMessage(activity.phoneHint);
		} else if (phone.length() < 11 || phone.length() > 13) {
			activity.showMessage(activity.phoneErrorHint);
		} else if (!password.equals(passwordConfirm)) {
			activity.showMessage(activity.mismatchHint);
		} else if (password.length() < 6) {
			activity.showMessage(activity.passwordLengthHint);
		} else {
			// defaultCenterCode and the idEdit, cardNumEdit and usernameEdit text are sent without
			// being checked here.
			activity.submitRegistration(activity.defaultCenterCode, activity.idEdit.getText().toString(),
					activity.cardNumEdit.getText().toString(), activity.usernameEdit.getText().toString(), password, phone);
		}
	}
}
