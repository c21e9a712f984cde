/*
 * Click handler whose onClick does nothing; it keeps a reference to the login activity and nothing
 * more.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 空点击事件监听器
 */
class LoginEmptyClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginEmptyClickListener(LoginActivity activity) {
		this.activity = activity;
     }

	public void onClick(View view) {
	}
}
