/*
 * AsyncTask used by MessageActivity. It shows the activity's dialog, queries every Message on a
 * background thread, then on the main thread installs a new MessageListAdapter over the result.
 * Each run replaces the adapter rather than updating it, which is how MessageDeleteClickListener
 * refreshes the list after a delete.
 */
package com.pelronor.android.ui.insurance;

import android.os.AsyncTask;
import android.view.View;

import com.pelronor.android.ui.sbt.db.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored messages, newest first, off the main thread and shows them in the list, or
 * emptyView when there are none.
 */
class MessageLoadTask extends AsyncTask<String, Void, List> {

	final MessageActivity activity;

	MessageLoadTask(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the main thread before doInBackground; onPostExecute dismisses the dialog on
		// every path.
		activity.dialog.show();
	}

	@Override
	protected List doInBackground(String... params) {
		try {
			// params is never read, so the string given to execute has no effect.
			return activity.dbHelper.database.findAll(Message.class, null, "msgTime desc");
		} catch (Exception e) {
			e.printStackTrace();
			// A failed read shows the empty list.
			return new ArrayList();
		}
	}

	@Override
	protected void onPostExecute(List items) {
		activity.dialog.dismiss();
		// The activity itself serves as the adapter's Context.
		activity.adapter = new MessageListAdapter(activity, activity, items);
		activity.listView.setAdapter(activity.adapter);
		if(items.size()==0)
			activity.emptyView.setVisibility(View.VISIBLE);
		else
			activity.emptyView.setVisibility(View.GONE);
	}
}
