/*
 * Switches tabs using the tapped view's tag, which must be an Integer index into the activity's
 * tabActivities array.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 菜单点击事件监听器
 */
class MainMenuClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
     }

	public void onClick(View v) {
		activity.switchTab(v, activity.tabActivities[(Integer) v.getTag()]);
	}
}
