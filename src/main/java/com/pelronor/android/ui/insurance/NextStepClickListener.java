/*
 * First registration step. It checks card number, ID number and defaultCenterCode in that order
 * and shows the hint for the first empty one, so at most one message appears per tap.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 注册第一步：依次检查卡号、身份证号、参保地区，都填写后发起注册验证
 */
class NextStepClickListener implements View.OnClickListener {
	final RegistActivity activity;

	NextStepClickListener(RegistActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String cardNum = activity.cardNumEdit.getText().toString();
		String id = activity.idEdit.getText().toString();
		if ("".equals(cardNum)) {
			activity.showMessage(activity.cardNumHint);
		} else if ("".equals(id)) {
			activity.showMessage(activity.idCardHint);
		} else if ("".equals(activity.defaultCenterCode)) {
			activity.showMessage(activity.centerHint);
		} else {
			// No format check is made on cardNum or id before they are passed on.
			activity.checkRegistration(cardNum, id, activity.defaultCenterCode);
		}
	}
}
