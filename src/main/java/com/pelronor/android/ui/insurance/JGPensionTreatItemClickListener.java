/*
 * Click handler set on every treatment row; it holds the adapter that created it, and its onClick
 * does nothing.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 列表项点击事件监听器
 */
class JGPensionTreatItemClickListener implements View.OnClickListener {
	final JGPensionTreatListAdapter adapter;
	
	JGPensionTreatItemClickListener(JGPensionTreatListAdapter adapter) {
		this.adapter = adapter;
     }

	public void onClick(View v) {
	}
}
