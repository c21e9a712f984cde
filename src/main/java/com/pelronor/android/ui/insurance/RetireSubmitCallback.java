/*
 * Covers the retirement submission with a non-cancelable loading dialog. It reads flag from the
 * first object of the JSON array reply and shows a fixed confirmation for "1", otherwise the
 * server's msg.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the reply to the retirement application: flag "1" is success, any other flag shows the
 * server's "msg".
 */
class RetireSubmitCallback extends RequestCallback {

	final RetireApplicationActivity activity;

	RetireSubmitCallback(RetireApplicationActivity activity) {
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
			if ("1".equals(jsonObj.getString("flag"))) {
				// Success only shows a message; the screen stays open and the list is not
				// reloaded.
				activity.showMessage("退休申请已提交");
			} else {
				activity.showMessage(jsonObj.getString("msg"));
			}
		} catch (Exception e) {
			// A malformed reply is only logged, so the user sees no message.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		// A transport failure shows the library's message.
		activity.showMessage(strMsg);
	}
}
