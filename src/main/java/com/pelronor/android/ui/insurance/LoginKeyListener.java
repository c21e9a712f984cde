/*
 * Lets the enter key submit the login form: on key down it hides the soft keyboard and fires the
 * login button's click handler.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 回车事件监听器
 */
class LoginKeyListener implements View.OnKeyListener {
	final LoginActivity activity;
	
	LoginKeyListener(LoginActivity activity) {
		this.activity = activity;
     }

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.loginButton.performClick();
        }
      
      // Returns false even after handling the key, so the event still goes on to the view's own
      // key handling, including the key up.
      return false;
    }
}
