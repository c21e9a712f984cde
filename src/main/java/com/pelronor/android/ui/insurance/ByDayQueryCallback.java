/*
 * Callback for the per-day query on MedZySubExpByDayActivity. onStart blocks input with the
 * non-cancelable progressDialog, and both outcomes dismiss it. On success it copies the six
 * columns of every result row into maps, installs a new ByDayListAdapter over them, and shows
 * emptyView only when there are no rows.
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
 * 住院每日汇总查询回调：一次住院逐日列出
 */
class ByDayQueryCallback extends RequestCallback {
	final MedZySubExpByDayActivity activity;

	ByDayQueryCallback(MedZySubExpByDayActivity activity) {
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
	public void onSuccess(Object content) {
		activity.progressDialog.dismiss();
		try {
			JSONObject jsonParam = new JSONArray((String) content).getJSONObject(0);
			// flag 不为 1 时提示服务端返回的错误信息
			if (!"1".equals(jsonParam.optString("flag"))) {
				// optString returns an empty string when msg is missing, so the toast can be
				// blank. The same applies to a missing flag, which is not "1" and is therefore
				// treated as an error.
				activity.showMessage(jsonParam.optString("msg"));
				return;
			}
			List items = new ArrayList();
			JSONArray result = jsonParam.getJSONArray("result");
			for (int i = 0; i < result.length(); i++) {
				JSONObject row = result.getJSONObject(i);
				Map item = new HashMap();
				for (String key : new String[] { "column_1", "column_2", "column_3", "column_4", "column_5", "column_6" }) {
					// getString throws if any column is missing, which aborts the whole list. The
					// catch only logs the error, so the previous adapter stays in place.
					item.put(key, row.getString(key));
				}
				items.add(item);
			}
			// Each successful query replaces the adapter, so earlier results are discarded rather
			// than merged.
			activity.adapter = new ByDayListAdapter(activity, activity.getApplicationContext(), items);
			activity.listView.setAdapter(activity.adapter);
			// For example, an empty result array gives zero items, so emptyView is shown above an
			// empty list.
			activity.emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable throwable, String message) {
		activity.progressDialog.dismiss();
		activity.showMessage(message);
	}
}
