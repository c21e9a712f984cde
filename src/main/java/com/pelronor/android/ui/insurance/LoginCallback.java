/*
 * Handles the login reply. On start a blocking loading dialog is shown. On success the JSON flag
 * decides whether to open the main screen or the collect screen, or to show the server's error
 * text.
 */
package com.pelronor.android.ui.insurance;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.net.http.RequestCallback;

/**
 * 登录请求异步回调
 */
class LoginCallback extends RequestCallback {
	final LoginActivity activity;
	private final String username;
	private final String password;
	
	LoginCallback(LoginActivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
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
	public void onSuccess(Object content) {
		try {
			JSONArray jsonArray = new JSONArray((String) content);
			// The reply must be a JSON array whose first object carries flag; the dialog is
			// dismissed and the password field cleared only after that read succeeds.
			JSONObject jsonParam = jsonArray.getJSONObject(0);
			String result = jsonParam.getString("flag");

			activity.loadingDialog.dismiss();
			activity.passwordInput.setText("");
			
			// Flag "1" opens MainActivity and "0" opens CollectActivity, each given the reply, the
			// typed credentials and yab003; any other flag shows errMsg, or a fallback text when
			// errMsg is empty.
			if ("1".equals(result)) {
				String yab003 = jsonParam.getString("yab003");
				activity.startNextActivity(jsonParam, username, password, yab003, MainActivity.class);
			} else if ("0".equals(result)) {
				String yab003 = jsonParam.getString("yab003");
				activity.startNextActivity(jsonParam, username, password, yab003, CollectActivity.class);
			} else {
				String error = jsonParam.getString("errMsg");
				activity.showMessage("".equals(error) ? "登录错误"  : error);
			}
		} catch (Exception e) {	
			e.printStackTrace();
			activity.loadingDialog.dismiss();
			activity.showMessage("登录错误!");
		}
	}

	@Override
	public void onFailure(Throwable throwable, String message) {
		activity.loadingDialog.dismiss();
		activity.showMessage(message);
	}
}
