/*
 * Request callback for the medical payment query. It shows a loading dialog that cannot be
 * cancelled while the request runs. On success it parses the text as a JSON array whose first
 * object carries flag, msg and result. Before checking flag it installs an empty MedPaymentAdapter
 * on resultList and shows emptyView, so a refused query leaves an empty list with the server's
 * message. The result rows become maps keyed column_1 to column_6, and a second, filled adapter
 * replaces the empty one.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.net.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a medical payment query response into rows for MedPaymentActivity's list.
 */
class MedPaymentQueryCallback extends RequestCallback {

	final MedPaymentActivity activity;

	MedPaymentQueryCallback(MedPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Because touch-outside and back are both blocked, the dialog stays up until onSuccess or
		// onFailure dismisses it.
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
			// A non-String data, malformed JSON or an empty array throws here and lands in the
			// catch below, which only logs. The dialog is already dismissed by then.
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			// clear the list before filling it with the new result
			List items = new ArrayList();
			// The same items list is later filled by the loop, so this first adapter and the
			// second one share one list object.
			activity.listAdapter = new MedPaymentAdapter(activity, activity.getApplicationContext(), items);
			activity.resultList.setAdapter(activity.listAdapter);
			activity.listAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(View.VISIBLE);
			// A flag other than "1" carries the server's msg instead of rows.
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
				return;
			}

			// A missing result key, or a result that is not a JSONArray, throws before any row is
			// added.
			JSONArray listArray = (JSONArray) jsonObj.get("result");
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject listObj = listArray.getJSONObject(i);
				Map item = new HashMap();
				// Each row carries all six columns.
				for (int c = 1; c <= 6; c++) {
					// getString throws when a column is missing. That stops parsing at that row
					// and skips the second adapter setup below, so the first adapter is never
					// notified of the rows already added.
					item.put("column_" + c, listObj.getString("column_" + c));
				}
				items.add(item);
			}

			// Shown again with the filled list; the empty view stays only when there were no rows.
			activity.listAdapter = new MedPaymentAdapter(activity, activity.getApplicationContext(), items);
			activity.resultList.setAdapter(activity.listAdapter);
			activity.listAdapter.notifyDataSetChanged();
			if (items.size() == 0)
				activity.emptyView.setVisibility(View.VISIBLE);
			else
				activity.emptyView.setVisibility(View.GONE);
		} catch (Exception e) {
			// Parse errors are only logged; no message reaches the user.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		// strMsg comes from the request layer and is shown without change.
		activity.loadingDialog.dismiss();
		activity.showMessage(strMsg);
	}

}
