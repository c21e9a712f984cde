/*
 * Opens FindpsdActivity from the login screen with an explicit intent when tapped, passing nothing
 * to the new screen.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 找回密码事件监听器
 */
class LoginFindPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginFindPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
     }

	public void onClick(View buttonFindpsd) {
		Intent findpsd = new Intent(); 
		findpsd.setClass(activity, FindpsdActivity.class); 
    	activity.startActivity(findpsd);
	}
}
