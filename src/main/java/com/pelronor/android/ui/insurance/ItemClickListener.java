/*
 * Click listener that InjPaymentListAdapter attaches to every row view; it holds a reference to
 * that adapter.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final InjPaymentListAdapter adapter;
	
	ItemClickListener(InjPaymentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}

}
