/*
 * On agreement starts RegistActivity and finishes MobileProtocolActivity, so Back from
 * registration doesn't return to the protocol screen.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 同意协议：打开注册界面并关闭协议界面
 */
class ProtocolSubmitClickListener implements View.OnClickListener {
	final MobileProtocolActivity activity;

	ProtocolSubmitClickListener(MobileProtocolActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(activity, RegistActivity.class));
		activity.finish();
	}
}
