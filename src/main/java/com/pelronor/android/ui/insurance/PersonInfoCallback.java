/*
 * Request callback that fills RemoteMedicalRecordActivity's list. It shows a loading dialog that
 * cannot be cancelled while the request runs, then reads the first object of the JSON array
 * response. When flag is "1", each result row becomes a map keyed column_1 to column_6, and a new
 * MedicalRecordAdapter is installed only after every row has parsed. The callback makes no changes
 * to any empty view.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the person-info response into the rows of RemoteMedicalRecordActivity's list.
 */
class PersonInfoCallback extends RequestCallback {

	final RemoteMedicalRecordActivity activity;

	PersonInfoCallback(RemoteMedicalRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// The dialog stays until onSuccess or onFailure dismisses it.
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
		try {
			// A non-String data, malformed JSON or an empty array throws here and is only logged.
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			// Any flag other than "1" shows the server's message and leaves the list empty.
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
				return;
			}
			// The list is built apart from any adapter, so a failure partway leaves the previous
			// adapter in place.
			List items = new ArrayList();
			JSONArray listArray = jsonObj.getJSONArray("result");
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject listObj = listArray.getJSONObject(i);
				Map item = new HashMap();
				for (int c = 1; c <= 6; c++) {
					// getString throws on a missing column, and the whole result is then dropped.
					item.put("column_" + c, listObj.getString("column_" + c));
				}
				items.add(item);
			}
			// No notifyDataSetChanged is needed because setAdapter installs a fresh adapter.
			activity.adapter = new MedicalRecordAdapter(activity, activity.getApplicationContext(), items);
			activity.listView.setAdapter(activity.adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		// strMsg comes from the request layer and is shown without change.
		activity.showMessage(strMsg);
	}
}
