/*
 * Opens one of the card activity's target screens when a tagged view is clicked, copying six
 * identity and login extras from the activity's own launch intent into the new intent.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

class CardItemClickListener implements View.OnClickListener {

	final CardActivity activity;
	
	CardItemClickListener(CardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// the view's tag holds the index of the activity to open
		Integer position = (Integer)v.getTag();
		Intent intent = new Intent();
		intent.putExtra("aac001", activity.getIntent().getStringExtra("aac001"));
		intent.putExtra("aac002", activity.getIntent().getStringExtra("aac002"));
		intent.putExtra("aac003", activity.getIntent().getStringExtra("aac003"));
		intent.putExtra("userName", activity.getIntent().getStringExtra("userName"));
		intent.putExtra("password", activity.getIntent().getStringExtra("password"));
		intent.putExtra("yab139", activity.getIntent().getStringExtra("yab139"));
		// position must be a valid index into activityClasses, or the array lookup throws.
		intent.setClass(activity, activity.activityClasses[position]);
		activity.startActivity(intent);
	}
}
