/*
 * Opens MedZySettleActivity from the activity behind item. It copies every extra of that
 * activity's intent and then adds the akc190 given at construction; because putExtra runs after
 * putExtras, it replaces any akc190 among the copied extras.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 结算点击监听器：打开住院报销模拟结算
 */
class UnsubExpSettleClickListener implements View.OnClickListener {
	final MedZyUnsubExpActivity.StockListItem item;
	final String akc190;

	UnsubExpSettleClickListener(MedZyUnsubExpActivity.StockListItem item, String akc190) {
		this.item = item;
		this.akc190 = akc190;
	}

	public void onClick(View v) {
		// 原界面的 extras（aac001、yab139、userName、password 等）原样传给下一个界面
		Intent intent = new Intent(item.activity, MedZySettleActivity.class);
		intent.putExtras(item.activity.getIntent());
		intent.putExtra("akc190", akc190);
		item.activity.startActivity(intent);
	}
}
