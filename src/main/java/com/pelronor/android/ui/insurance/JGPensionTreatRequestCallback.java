/*
 * Drives the treatment query's request lifecycle. On start a blocking loading dialog is shown. On
 * success the JSON reply is parsed into row maps that replace the list adapter, and the
 * empty-state layout is shown or hidden by the row count. A failure or a parse error shows a
 * message instead.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.net.http.RequestCallback;

/**
 * 异步请求回调
 */
class JGPensionTreatRequestCallback extends RequestCallback {
	final JGPensionTreatActivity activity;
	
	JGPensionTreatRequestCallback(JGPensionTreatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		// The user cannot dismiss the dialog, so only onSuccess or onFailure closes it.
		activity.loadingDialog.show();
		activity.loadingDialog.setCanceledOnTouchOutside(false);
		activity.loadingDialog.setCancelable(false);
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object content) {
		activity.loadingDialog.dismiss();
		
		try {
			JSONArray jsonArray = new JSONArray((String) content);
			// The reply must be a JSON array whose first object holds a result array of row
			// objects.
			JSONObject jsonParam = jsonArray.getJSONObject(0);
			
			final List items = new ArrayList();
			
			// An empty adapter goes in first, so the list is cleared and the empty layout shown
			// even if reading the rows then throws.
			activity.adapter = new JGPensionTreatListAdapter(activity, activity.getApplicationContext(), items);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			
			if(items.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				activity.emptyLayout.setVisibility(View.GONE);
			}
			
			JSONArray jsonArray_result = (JSONArray) jsonParam.get("result");
			
			for(int i = 0; i < jsonArray_result.length(); i++) {
				JSONObject jsonOrg = jsonArray_result.getJSONObject(i);
				
				Map item = new HashMap();
				
				// getString throws when any of the four keys is missing, which sends the whole
				// reply to the catch branch and keeps the cleared list.
				String column_1 = jsonOrg.getString("column_1");
				String column_2 = jsonOrg.getString("column_2");
				String column_3 = jsonOrg.getString("column_3");
				String column_4 = jsonOrg.getString("column_4");
				
				item.put("column_1", column_1);
				item.put("column_2", column_2);
				item.put("column_3", column_3);
				item.put("column_4", column_4);
				items.add(item);
			}
			
			activity.adapter = new JGPensionTreatListAdapter(activity, activity.getApplicationContext(), items);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			
			if(items.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				activity.emptyLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.showMessage("查询错误!");
		}
	}

	@Override
	public void onFailure(Throwable throwable, String message) {
		activity.loadingDialog.dismiss();
		activity.showMessage(message);
	}
}
