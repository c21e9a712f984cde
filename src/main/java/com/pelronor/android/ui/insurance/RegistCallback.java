/*
 * Request callback for RegistrationActivity. A non-cancelable loading dialog covers the request,
 * and the first object of the JSON array reply decides between a success message followed by
 * finish and the server's message.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the registration reply. Flag "1" tells the user and closes the screen; any other flag
 * shows the server's "msg" and stays.
 */
class RegistCallback extends RequestCallback {

	final RegistrationActivity activity;

	RegistCallback(RegistrationActivity activity) {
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
			JSONObject response = new JSONArray((String) data).getJSONObject(0);
			if ("1".equals(response.getString("flag"))) {
				activity.showMessage("注册成功！");
				// Finishing returns the user to whichever screen started RegistrationActivity.
				activity.finish();
			} else {
				activity.showMessage(response.getString("msg"));
			}
		} catch (Exception e) {
			// A reply that isn't a JSON array, or that lacks flag or msg, is only logged; the
			// dialog is already gone and the screen stays as it was.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		// A transport failure shows the message the request library supplies.
		activity.showMessage(strMsg);
	}
}
