/*
 * Second registration step in RegistActivity. It checks usernameEdit, then swaps tab2Layout for
 * tab3Layout without sending any request.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 注册第二步：检查用户名后进入第三步
 */
class NextStep2ClickListener implements View.OnClickListener {
	final RegistActivity activity;

	NextStep2ClickListener(RegistActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String username = activity.usernameEdit.getText().toString();
		if ("".equals(username)) {
			activity.showMessage(activity.usernameHint);
		} else if (username.length() < 6) {
			activity.showMessage(activity.usernameLengthHint);
		} else {
			activity.tab2Layout.setVisibility(View.GONE);
			activity.tab3Layout.setVisibility(View.VISIBLE);
		}
	}
}
