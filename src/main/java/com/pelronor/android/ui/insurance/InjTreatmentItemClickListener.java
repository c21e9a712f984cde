/*
 * Click handler set on each treatment list row; it keeps the adapter that created it, but its
 * onClick does nothing.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 列表项点击事件监听器
 */
class InjTreatmentItemClickListener implements View.OnClickListener {
	final InjTreatmentListAdapter adapter;
	
	InjTreatmentItemClickListener(InjTreatmentListAdapter adapter) {
		this.adapter = adapter;
     }

	public void onClick(View v) {
	}
}
