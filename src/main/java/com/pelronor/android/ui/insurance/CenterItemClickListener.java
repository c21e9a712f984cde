/*
 * Applies a choice from the center list dialog to RegistActivity.
 */
package com.pelronor.android.ui.insurance;

import android.content.DialogInterface;

/**
 * 选中参保地区：显示其名称并记下其代码
 */
class CenterItemClickListener implements DialogInterface.OnClickListener {
	final CenterClickListener parent;

	CenterItemClickListener(CenterClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		// which indexes centerNames and centerCodes alike, so both arrays must share order and
		// length: entry 2 shows centerNames[2] and stores centerCodes[2].
		parent.activity.centerText.setText(parent.activity.centerNames[which]);
		parent.activity.defaultCenterCode = parent.activity.centerCodes[which];
	}
}
