/*
 * Opens MobileProtocolActivity when the network is reported available; otherwise it shows the
 * activity's network prompt and stays on the login screen.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 用户协议监听器
 */
class LoginProtocolClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginProtocolClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (LoginActivity.isNetworkAvailable()) {
       	 	Intent mobileProtocol = new Intent();
       	 	mobileProtocol.setClass(activity, MobileProtocolActivity.class); 
       	 	activity.startActivity(mobileProtocol);
		} else {
			activity.showMessage(activity.networkPrompt);
		}
	}
}
