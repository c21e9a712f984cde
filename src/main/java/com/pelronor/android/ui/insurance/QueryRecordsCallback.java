/*
 * Handles the record query request: onStart shows a modal loading dialog, onSuccess parses the
 * reply into row maps and always installs a new QueryRecordAdapter, and onFailure shows the
 * transport message. Every completion path dismisses the dialog first.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.net.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a record query response into the rows of RemoteMedRecQueryActivity's list; the empty view
 * shows when the month has no records.
 */
class QueryRecordsCallback extends RequestCallback {

	final RemoteMedRecQueryActivity activity;

	QueryRecordsCallback(RemoteMedRecQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadingDialog.show();
		// Making the dialog non-cancelable leaves dismissal to this callback alone.
		activity.loadingDialog.setCanceledOnTouchOutside(false);
		activity.loadingDialog.setCancelable(false);
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object data) {
		activity.loadingDialog.dismiss();
		List items = new ArrayList();
		try {
			// The reply is a JSON array whose first object holds flag, msg and result.
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			// Any flag other than "1" shows the server's message and an empty list.
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
			} else {
				JSONArray listArray = jsonObj.getJSONArray("result");
				for (int i = 0; i < listArray.length(); i++) {
					JSONObject listObj = listArray.getJSONObject(i);
					Map item = new HashMap();
					for (int c = 1; c <= 6; c++) {
						// getString throws if any of column_1 to column_6 is missing, which stops
						// parsing at that row.
						item.put("column_" + c, listObj.getString("column_" + c));
					}
					items.add(item);
				}
			}
		} catch (Exception e) {
			// A parse error is only logged; rows added before it are kept, and the adapter below
			// is still installed.
			e.printStackTrace();
		}
		activity.adapter = new QueryRecordAdapter(activity, activity.getApplicationContext(), items);
		activity.listView.setAdapter(activity.adapter);
		// The empty layout shows for a flag other than "1", an empty result, or a failure before
		// the first row.
		activity.emptyLayout.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		activity.showMessage(strMsg);
	}
}
