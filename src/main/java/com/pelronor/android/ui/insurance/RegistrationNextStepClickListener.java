/*
 * Reads the card number, ID number and phone from RegistrationActivity's first tab and stops at
 * the first blank one. Otherwise it stores all three on the activity and calls checkRegistration.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 自主注册首页下一步：卡号、身份证号、手机号依次检查，都填写后保存并发起注册验证
 */
class RegistrationNextStepClickListener implements View.OnClickListener {

	final RegistrationActivity activity;

	RegistrationNextStepClickListener(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Values are taken as typed, without trimming, so a field of spaces counts as filled.
		String cardNum = activity.cardNumEdit.getText().toString();
		String personId = activity.personIdEdit.getText().toString();
		String phoneNum = activity.phoneNumEdit.getText().toString();
		// The first empty field shows its hint and nothing is sent.
		if ("".equals(cardNum)) {
			activity.showMessage("请输入社保卡号");
		} else if ("".equals(personId)) {
			activity.showMessage("请输入身份证号");
		} else if ("".equals(phoneNum)) {
			activity.showMessage("请输入手机号码");
		} else {
			// Kept for submitRegistration, which sends them again with the answers.
			activity.cardNum = cardNum;
			activity.personId = personId;
			activity.phoneNum = phoneNum;
			// The fields are stored before the request starts, so they keep the typed values even
			// if the check later fails.
			activity.checkRegistration(cardNum, personId, phoneNum);
		}
	}
}
