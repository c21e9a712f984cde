/*
 * Opens MedZyDetailsActivity for one day of the list, passing along all extras of the current
 * screen plus akc190 and the day under yke123.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 明细点击监听器：打开该日的费用明细
 */
class ByDayDetailClickListener implements View.OnClickListener {
	final MedZySubExpByDayActivity.StockListItem item;
	final String akc190;
	final String day;

	ByDayDetailClickListener(MedZySubExpByDayActivity.StockListItem item, String akc190, String day) {
		this.item = item;
		this.akc190 = akc190;
		this.day = day;
	}

	public void onClick(View v) {
		// 原界面的 extras（aac001、yab139、userName、password 等）原样传给下一个界面
		Intent intent = new Intent(item.activity, MedZyDetailsActivity.class);
		// The extras are copied first, so the two puts below replace any extras with the same
		// names.
		intent.putExtras(item.activity.getIntent());
		// 住院号和日期；ykc023 随本界面的 extras 传递
		intent.putExtra("akc190", akc190);
		intent.putExtra("yke123", day);
		item.activity.startActivity(intent);
	}
}
