/*
 * Keeps the ID-number length label of RegistActivity in step with the field.
 */
package com.pelronor.android.ui.insurance;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 身份证号输入监听：随输入显示已输入的位数
 */
class IdTextWatcher implements TextWatcher {
	final RegistActivity activity;

	IdTextWatcher(RegistActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Runs after every edit, deletions and pastes included, so 18 characters show as "18位".
		activity.idLengthText.setText(s.length() + "位");
	}
}
