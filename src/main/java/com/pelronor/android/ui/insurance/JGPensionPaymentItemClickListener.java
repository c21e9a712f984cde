/*
 * Click handler set on every payment row; it holds the adapter that created it, and its onClick
 * does nothing.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 列表项点击事件监听器
 */
class JGPensionPaymentItemClickListener implements View.OnClickListener {
	final JGPensionPaymentListAdapter adapter;
	
	JGPensionPaymentItemClickListener(JGPensionPaymentListAdapter adapter) {
		this.adapter = adapter;
     }

	public void onClick(View v) {
	}
}
