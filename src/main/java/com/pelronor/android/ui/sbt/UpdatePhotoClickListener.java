/*
 * Click listener whose onClick has an empty body, so a tap on its view has no effect.
 */
package com.pelronor.android.ui.sbt;

import android.view.View;

/**
 * 空点击事件监听器：此版本不提供照片上传
 */
class UpdatePhotoClickListener implements View.OnClickListener {
	final CardProgressActivity activity;

	UpdatePhotoClickListener(CardProgressActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
	}
}
