/*
 * Opens MedZyDetailsActivity for one unsettled list row, passing akc190 from the row, ykc023 as
 * "0" and an empty yke123.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 明细点击监听器：打开该次住院全部日期的费用明细
 */
class UnsubExpDetailClickListener implements View.OnClickListener {
	final MedZyUnsubExpActivity.StockListItem item;
	final String akc190;

	UnsubExpDetailClickListener(MedZyUnsubExpActivity.StockListItem item, String akc190) {
		this.item = item;
		this.akc190 = akc190;
	}

	public void onClick(View v) {
		// 原界面的 extras（aac001、yab139、userName、password 等）原样传给下一个界面
		Intent intent = new Intent(item.activity, MedZyDetailsActivity.class);
		// The extras are copied before the putExtra calls, so the three keys below override any
		// same-named extras from the incoming intent.
		intent.putExtras(item.activity.getIntent());
		// 住院号；ykc023 为结算标志，0 为未结算；yke123 为空即全部日期
		intent.putExtra("akc190", akc190);
		intent.putExtra("ykc023", "0");
		intent.putExtra("yke123", "");
		item.activity.startActivity(intent);
	}
}
