/*
 * Covers RegistActivity's submission with a non-cancelable loading dialog and reads flag from the
 * first object of the JSON array reply. Success shows the activity's successText and finishes the
 * screen; any other flag shows msg.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 注册提交回调：flag 为 "1" 时提示注册成功并回到登录界面，否则显示服务器的 msg
 */
class RegistrationCallback extends RequestCallback {
	final RegistActivity activity;

	RegistrationCallback(RegistActivity activity) {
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
				activity.showMessage(activity.successText);
				// Finishing happens right after the message, so the message must outlive the
				// activity to be seen.
				activity.finish();
			} else {
				activity.showMessage(response.getString("msg"));
			}
		} catch (Exception e) {
			// A malformed reply is only logged; the screen stays open with no message.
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
