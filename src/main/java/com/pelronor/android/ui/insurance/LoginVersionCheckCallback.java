/*
 * Checks the app version before login. The reply's flag must be "1". The first version record is
 * then compared with the running version, and the code either shows an update dialog or goes
 * straight to login.
 */
package com.pelronor.android.ui.insurance;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.android.ui.UpdateDialog;
import com.pelronor.net.http.RequestCallback;

/**
 * 版本检测异步回调
 */
class LoginVersionCheckCallback extends RequestCallback {
	final LoginActivity activity;
	private final String server;
	private final String username;
	private final String password;
	
	LoginVersionCheckCallback(LoginActivity activity, String server, String username, String password) {
		this.activity = activity;
		this.server = server;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object content) {
		try {
			JSONArray jsonArray = new JSONArray((String) content);
			JSONObject jsonParam = jsonArray.getJSONObject(0);
			// The reply must be a JSON array whose first object holds flag, and a "1" flag also
			// needs a non-empty bbxx array.
			String result = jsonParam.getString("flag");
			
			if ("1".equals(result)) {
				JSONArray jsonArray_bbxx = (JSONArray) jsonParam.get("bbxx");
				JSONObject jsonObject = jsonArray_bbxx.getJSONObject(0);
				
				String latestVersion = jsonObject.getString("bbh");
				String updateAddress = jsonObject.getString("xzlj");
				String remark = jsonObject.getString("tsxx");
				String isforced = jsonObject.getString("qzsj");

				// Any string difference counts as outdated, not only a higher version; the dialog
				// is forced when isforced is "1", and its listener resumes login on continue.
				if(!LoginActivity.currentVersion().equals(latestVersion)) {
					new UpdateDialog(activity, remark, updateAddress, "1"
							.equals(isforced)).setListener(new LoginUpdateDialogListener(this, server, username, password));
				} else {
					activity.login(server, username, password);
				}
			} else {
				activity.showMessage(jsonParam.getString("errMsg"));
			}
		} catch (Exception e) {	
			e.printStackTrace();
			activity.loadingDialog.dismiss();
			activity.showMessage("检查更新错误!");
		}
	}

	@Override
	public void onFailure(Throwable throwable, String message) {
		activity.loadingDialog.dismiss();
		activity.showMessage(message);
	}
}
