/*
 * Runs on its own thread after a password change: it waits three seconds, then opens LoginActivity
 * and finishes the password screen that started the request.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;

class DelayedLoginRunnable implements Runnable {

	final FindpsdQueryCallback parent;
	
	DelayedLoginRunnable(FindpsdQueryCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(3000L);
			Intent intentLogin = new Intent();
			intentLogin.setClass(parent.activity, LoginActivity.class);
			parent.activity.startActivity(intentLogin);
			parent.activity.finish();
		} catch (Exception e) {
		}
	}

}
