/*
 * Drives one account request for PensionTreatmentActivity. A non-cancellable progress dialog shows
 * during the call. Afterwards, either the server's msg appears or the column_3 value of the first
 * result row is written into salaryText.
 */
package com.pelronor.android.ui.insurance;

import com.pelronor.net.http.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills PensionTreatmentActivity's monthly pension from the one row of the account query.
 */
class TreatmentAccountQueryCallback extends RequestCallback {

	final PensionTreatmentActivity activity;

	TreatmentAccountQueryCallback(PensionTreatmentActivity activity) {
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
			// Only the first object of the response array is read. A non-array body or an empty
			// array throws into the catch, leaving salaryText unchanged.
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			// A flag other than "1" carries the server's msg instead of the account.
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
				return;
			}
			// column_3 is the monthly pension.
			JSONObject account = jsonObj.getJSONArray("result").getJSONObject(0);
			activity.salaryText.setText(account.getString("column_3"));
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
