/*
 * Parses the hospital cost-item answer for MessageDisplayHospitalActivity behind a modal progress
 * dialog. The first element of the JSON array must hold a "result" array, and each of its elements
 * becomes a map of six string columns. The list is rebound only once every row has parsed.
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
 * Turns the hospital cost-item answer into rows for MessageDisplayHospitalActivity's list.
 */
class DetailsQueryCallback extends RequestCallback {

	final MessageDisplayHospitalActivity activity;

	DetailsQueryCallback(MessageDisplayHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressDialog.show();
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setCancelable(false);
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object data) {
		activity.progressDialog.dismiss();
		try {
			// The flag field is never read; only the presence of "result" decides whether rows
			// appear.
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			List items = new ArrayList();
			// A failure answer has no "result": it throws, is caught below, and lists nothing.
			JSONArray listArray = jsonObj.getJSONArray("result");
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject listObj = listArray.getJSONObject(i);
				Map item = new HashMap();
				// Each row carries the six columns of the cost-item row.
				for (int c = 1; c <= 6; c++) {
					// A row missing any of the six columns throws, which drops the whole answer,
					// not just that row.
					item.put("column_" + c, listObj.getString("column_" + c));
				}
				items.add(item);
			}
			// Reached only after a full parse, so on any exception the previous adapter and its
			// rows stay on screen.
			activity.adapter = new MzdListAdapter(activity, activity.getApplicationContext(), items);
			activity.listView.setAdapter(activity.adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.progressDialog.dismiss();
		activity.showMessage(strMsg);
	}
}
