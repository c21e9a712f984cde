/*
 * Drives the feedback for the password-change request on PasswordActivity: a modal progress dialog
 * while the request runs, then one message taken from the JSON answer or from the failure text.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flag "1" shows successMessage; another flag shows the answer's msg, such as a wrong old password.
 */
class ChangePasswordCallback extends RequestCallback {

	final PasswordActivity activity;

	ChangePasswordCallback(PasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressDialog.show();
		// Neither a touch outside nor back closes the dialog, so it stays until onSuccess or
		// onFailure dismisses it.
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
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			if ("1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(activity.successMessage);
			} else {
				activity.showMessage(jsonObj.getString("msg"));
			}
		} catch (Exception e) {
			// An answer that is not a JSON array, or that lacks flag or msg, ends up here; the
			// dialog is already closed and no message is shown.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.progressDialog.dismiss();
		activity.showMessage(strMsg);
	}
}
