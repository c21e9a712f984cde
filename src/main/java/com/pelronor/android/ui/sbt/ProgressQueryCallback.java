/*
 * Handles the card-progress request for CardProgressActivity; onStart shows a non-cancelable
 * loading dialog, and onSuccess and onFailure dismiss it. With flag "1", onSuccess fills the
 * address, passes the step map to showProgress and only then makes progressLayout visible. A
 * refused flag or a parse error leaves that layout as it was.
 */
package com.pelronor.android.ui.sbt;

import android.view.View;

import com.pelronor.net.http.RequestCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the card-progress response into the map showProgress reads: row i of "result" is step i,
 * column_1 its status and column_2 its text, joined as "status,text".
 */
class ProgressQueryCallback extends RequestCallback {

	final CardProgressActivity activity;

	ProgressQueryCallback(CardProgressActivity activity) {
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
		try {
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			// Any flag other than "1" shows the server's message and keeps the progress hidden.
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
				return;
			}
			HashMap progressMap = new HashMap();
			JSONArray steps = jsonObj.getJSONArray("result");
			for (int i = 0; i < steps.length(); i++) {
				JSONObject step = steps.getJSONObject(i);
				// Keys are boxed Integer positions; a row {column_1: "A", column_2: "x"} at index
				// 0 becomes 0 → "A,x".
				progressMap.put(i, step.getString("column_1") + "," + step.getString("column_2"));
			}
			// optString gives empty text when address is absent, so a missing address doesn't stop
			// the progress from showing.
			activity.insuranceAddressView.setText(jsonObj.optString("address"));
			activity.showProgress(progressMap);
			activity.progressLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		activity.showMessage(strMsg);
	}
}
