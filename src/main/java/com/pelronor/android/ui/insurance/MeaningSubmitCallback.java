/*
 * Reports the outcome of the feedback submission on MeaningActivity behind its loading dialog.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flag "1" shows successText and clears the field; another flag shows the answer's msg.
 */
class MeaningSubmitCallback extends RequestCallback {

	final MeaningActivity activity;

	MeaningSubmitCallback(MeaningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadingDialog.show();
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object data) {
		activity.loadingDialog.dismiss();
		try {
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			if ("1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(activity.successText);
				// Clearing the field after success means a second tap shows hintText instead of
				// sending the same text again.
				activity.inputText.setText("");
			} else {
				activity.showMessage(jsonObj.getString("msg"));
			}
		} catch (Exception e) {
			// An answer that is not JSON, or that is missing flag or msg, is only logged; the
			// dialog is already gone.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		activity.showMessage(strMsg);
	}
}
