/*
 * Handles the password-change request for FindpsdActivity. onStart shows a progress dialog that
 * cannot be cancelled. onSuccess reads the reply and shows either the activity's success message
 * or the server's message.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class FindpsdQueryCallback extends RequestCallback {

	final FindpsdActivity activity;
	
	FindpsdQueryCallback(FindpsdActivity activity) {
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
		try {
			// The reply must be a JSON array whose first object holds flag and, when flag is not
			// 1, msg; any parse failure falls to the catch.
			JSONArray jArray= new JSONArray((String) data);
			JSONObject jsonObj = jArray.getJSONObject(0);
			String result = jsonObj.getString("flag");  
			activity.progressDialog.dismiss();
			if ("1".equals(result)) {
                activity.showMessage(activity.passwordChangedMsg);
                // After the success text, a separate thread waits and then returns to the login
                // screen.
                new Thread(new DelayedLoginRunnable(this)).start();
			}else{
				activity.progressDialog.dismiss();
                activity.showMessage(jsonObj.getString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
			activity.showMessage("修改密码错误!");
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.progressDialog.dismiss();
		activity.showMessage(strMsg); 
	}

}
