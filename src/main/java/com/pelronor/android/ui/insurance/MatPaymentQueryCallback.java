/*
 * Handles the maternity payment query for MatPaymentActivity, with a modal loading dialog while
 * the request runs. The first element of the JSON answer drives the list, which is first rebound
 * empty with emptyView shown. Then either the server's msg is shown, or every "result" row becomes
 * a four-column map and the list is rebound with them. The onFailure text is shown as it comes.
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
 * Turns a maternity payment query response into rows for MatPaymentActivity's list.
 */
class MatPaymentQueryCallback extends RequestCallback {

	final MatPaymentActivity activity;
	
	MatPaymentQueryCallback(MatPaymentActivity activity) {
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
		// Dismissed first, so the dialog closes even when parsing below throws.
		activity.loadingDialog.dismiss();
		try {
			JSONArray jArray = new JSONArray((String) data);
			JSONObject jsonObj = jArray.getJSONObject(0);
			// clear the list before filling it with the new result
			List items = new ArrayList();
			// Binding an empty adapter before the flag check means a failure flag or a parse error
			// leaves no rows from the previous query on screen.
			activity.listAdapter = new MatPaymentAdapter(activity, activity.getApplicationContext(), items);
			activity.resultList.setAdapter(activity.listAdapter);
			activity.listAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(View.VISIBLE);
			
			// 查询失败时显示服务端返回的提示信息
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
				return;
			}
			
			// "result" must be a JSON array; anything else throws here, and the emptied list
			// stays.
			JSONArray listArray = (JSONArray) jsonObj.get("result");
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject listObj = listArray.getJSONObject(i);
				
				Map item = new HashMap();
				// getString throws when a row lacks any of the four columns, which drops the whole
				// answer.
				item.put("column_1", listObj.getString("column_1"));
				item.put("column_2", listObj.getString("column_2"));
				item.put("column_3", listObj.getString("column_3"));
				item.put("column_4", listObj.getString("column_4"));
				items.add(item);
			}
			
			// Rebinds with the parsed rows. emptyView stays visible only when "result" held none.
			activity.listAdapter = new MatPaymentAdapter(activity, activity.getApplicationContext(), items);
			activity.resultList.setAdapter(activity.listAdapter);
			activity.listAdapter.notifyDataSetChanged();
			if (items.size() == 0)
				activity.emptyView.setVisibility(View.VISIBLE);
			else
				activity.emptyView.setVisibility(View.GONE);
		} catch (Exception e) {
			// Parse errors are only logged; the dialog is already closed and no message is shown.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		activity.showMessage(strMsg);
	}

}
