/*
 * Starts RemoteMedRecQueryActivity and copies six string extras across from the current screen's
 * intent, so the query screen gets the same aac001, aac002, aac003, userName, password and yab139
 * values.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * Opens the record query screen with the session extras this screen was given.
 */
class QueryClickListener implements View.OnClickListener {

	final RemoteMedicalRecordActivity activity;

	QueryClickListener(RemoteMedicalRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RemoteMedRecQueryActivity.class);
		// An extra absent from the incoming intent is copied as null, because getStringExtra
		// returns null for a missing key.
		intent.putExtra("aac001", activity.getIntent().getStringExtra("aac001"));
		intent.putExtra("aac002", activity.getIntent().getStringExtra("aac002"));
		intent.putExtra("aac003", activity.getIntent().getStringExtra("aac003"));
		intent.putExtra("userName", activity.getIntent().getStringExtra("userName"));
		intent.putExtra("password", activity.getIntent().getStringExtra("password"));
		intent.putExtra("yab139", activity.getIntent().getStringExtra("yab139"));
		activity.startActivity(intent);
	}
}
