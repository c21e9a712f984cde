/*
 * Handles MedEdjyActivity's list request, whose response is a JSON array with a first object that
 * carries flag, msg, zhye and result. onStart shows the activity's loading dialog and makes it
 * non-cancelable, so it stays up until onSuccess or onFailure dismisses it. onSuccess replaces the
 * adapter and sets the empty layout whatever the flag is. onFailure only shows the message and
 * leaves the earlier list in place.
 */
package com.pelronor.android.ui.sbt;

import android.view.View;

import com.pelronor.net.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the resettlement response into the rows of MedEdjyActivity's list and its account
 * balance ("zhye"); the empty view shows when there are no rows.
 */
class MedicalQueryCallback extends RequestCallback {

	final MedEdjyActivity activity;

	MedicalQueryCallback(MedEdjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadingDialog.show();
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
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			// Any flag other than "1" shows the server's message and an empty list.
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
			} else {
				activity.balanceView.setText(jsonObj.getString("zhye"));
				JSONArray listArray = jsonObj.getJSONArray("result");
				for (int i = 0; i < listArray.length(); i++) {
					JSONObject listObj = listArray.getJSONObject(i);
					Map item = new HashMap();
					// Each result row must have column_1 to column_4; a missing key throws, and
					// the rows already parsed are kept.
					for (int c = 1; c <= 4; c++) {
						item.put("column_" + c, listObj.getString("column_" + c));
					}
					items.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This also runs after a refused flag or a parse error, so the screen then shows only the
		// rows parsed so far, possibly none, and never the previous list.
		activity.recordAdapter = new RecordAdapter(activity, activity.getApplicationContext(), items);
		activity.resultListView.setAdapter(activity.recordAdapter);
		activity.emptyLayout.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		activity.showMessage(strMsg);
	}
}
