/*
 * Opens MedZySubExpByDayActivity for one settled list row, passing the row's id as akc190 and "1"
 * as ykc023.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 明细点击监听器：打开该次住院的每日汇总
 */
class SubExpDetailClickListener implements View.OnClickListener {
	final MedZySubExpActivity.StockListItem item;
	final String id;

	SubExpDetailClickListener(MedZySubExpActivity.StockListItem item, String id) {
		this.item = item;
		this.id = id;
	}

	public void onClick(View v) {
		// 原界面的 extras（aac001、yab139、userName、password 等）原样传给下一个界面
		Intent intent = new Intent(item.activity, MedZySubExpByDayActivity.class);
		// The extras are copied before the putExtra calls, so akc190 and ykc023 override any
		// same-named extras from the incoming intent.
		intent.putExtras(item.activity.getIntent());
		// 住院号；ykc023 为结算标志，1 为已结算
		intent.putExtra("akc190", id);
		intent.putExtra("ykc023", "1");
		item.activity.startActivity(intent);
	}
}
