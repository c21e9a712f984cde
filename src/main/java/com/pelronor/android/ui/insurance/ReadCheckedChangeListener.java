/*
 * Keeps the submit button in step with the read box: checked enables it and paints it col_blue,
 * and unchecked disables it and paints it grey.
 */
package com.pelronor.android.ui.insurance;

import android.graphics.Color;
import android.widget.CompoundButton;

/**
 * 勾选“已阅读”时提交按钮可用并变色
 */
class ReadCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final MobileProtocolActivity activity;

	ReadCheckedChangeListener(MobileProtocolActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton button, boolean checked) {
		activity.submitButton.setEnabled(checked);
		activity.submitButton.setBackgroundColor(checked ? activity.getResources().getColor(R.color.col_blue) : Color.GRAY);
	}
}
