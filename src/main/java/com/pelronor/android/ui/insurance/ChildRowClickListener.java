/*
 * Opens the query screen picked by a tapped row.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;
import android.view.View;

/**
 * 查询项点击：打开对应的查询界面，传入人员信息
 */
class ChildRowClickListener implements View.OnClickListener {
	final QueryActivity activity;

	ChildRowClickListener(QueryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The row's tag is an Integer index into activityClasses, so tag 2 opens
		// activityClasses[2].
		Intent intent = new Intent(activity, activity.activityClasses[(Integer) view.getTag()]);
		// Each of the seven identity extras is copied from this activity's own intent, and is null
		// where that intent carried none.
		for (String key : new String[] { "aac001", "aac002", "aac003", "akc087", "userName", "password", "yab139" }) {
			intent.putExtra(key, activity.getIntent().getStringExtra(key));
		}
		activity.startActivity(intent);
	}
}
