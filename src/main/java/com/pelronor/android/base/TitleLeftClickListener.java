/*
 * A click listener that finishes the activity it was built with. BaseActivity installs it on the
 * title bar's left button.
 */
package com.pelronor.android.base;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏左侧按钮默认事件：关闭当前界面
 */
class TitleLeftClickListener implements View.OnClickListener {
	final Activity activity;

	TitleLeftClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
