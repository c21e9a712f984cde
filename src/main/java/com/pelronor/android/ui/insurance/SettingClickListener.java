/*
 * Each settings row's Integer tag indexes targetActivities; a tap starts that activity and copies
 * eight session extras across from this screen's intent.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen at the tapped row's tag, passing on the tab's extras.
 */
class SettingClickListener implements View.OnClickListener {

	final SystemSettingActivity activity;

	SettingClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, activity.targetActivities[(Integer) v.getTag()]);
		for (String key : new String[] { "aac001", "aac002", "aac003", "grxz", "userName", "password", "yab139", "akc087" }) {
			// An extra absent here is copied as null, since getStringExtra returns null for a
			// missing key.
			intent.putExtra(key, activity.getIntent().getStringExtra(key));
		}
		activity.startActivity(intent);
	}
}
