/*
 * Builds an explicit Intent whose target class is chosen by the tapped view's tag, then starts it
 * from SelfServiceActivity. Every target receives the same six extras, copied one by one from the
 * Intent that started the menu screen.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * Opens the self-service screen picked by the tapped card and forwards the six session extras, so
 * the new screen can send its own requests.
 */
class MenuClickListener implements View.OnClickListener {

	final SelfServiceActivity activity;

	MenuClickListener(SelfServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// the view's tag holds the index of the activity to open
		Integer position = (Integer) v.getTag();
		// Every extra below is copied even if the target screen does not read it.
		Intent intent = new Intent();
		// getStringExtra returns null for an extra absent from the incoming Intent, so that null
		// is forwarded.
		intent.putExtra("aac001", activity.getIntent().getStringExtra("aac001"));
		intent.putExtra("aac002", activity.getIntent().getStringExtra("aac002"));
		intent.putExtra("aac003", activity.getIntent().getStringExtra("aac003"));
		intent.putExtra("userName", activity.getIntent().getStringExtra("userName"));
		intent.putExtra("password", activity.getIntent().getStringExtra("password"));
		intent.putExtra("yab139", activity.getIntent().getStringExtra("yab139"));
		// The tag must be an Integer within targetActivities' bounds. A missing tag fails when it
		// is unboxed, and an index past the end throws.
		intent.setClass(activity, activity.targetActivities[position]);
		activity.startActivity(intent);
	}
}
