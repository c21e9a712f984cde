/*
 * Loads the card list for the loss screen. While the request runs, it keeps the activity's dialog
 * shown and not cancelable. On success it reads the "result" array of the first JSON object,
 * copies each row's "column_1" into its own map, and installs a new adapter on the list view. Any
 * parse error, missing key or non-array "result" lands in the catch and shows a constant error
 * text.
 */
package com.pelronor.android.ui.insurance;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.net.http.RequestCallback;

class CardLossListCallback extends RequestCallback {
    final CardLossReportCancleActivity activity;

    CardLossListCallback(CardLossReportCancleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.dialog.show();
        this.activity.dialog.setCanceledOnTouchOutside(false);
        this.activity.dialog.setCancelable(false);
    }

    @Override
    public void onLoading(long count, long current) {
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.dialog.dismiss();

        try {
            JSONObject response = (new JSONArray((String)result)).getJSONObject(0);
            ArrayList items = new ArrayList();
            JSONArray rows = (JSONArray)response.get("result");

            for(int index = 0; index < rows.length(); ++index) {
                JSONObject row = rows.getJSONObject(index);
                HashMap item = new HashMap();
                item.put("column_1", row.getString("column_1"));
                items.add(item);
            }

            // The new adapter replaces the activity's field, which the confirm, toggle and delete
            // listeners read for counts and items. An empty array gives an empty list.
            this.activity.adapter = new CardLossReportCancleAdapter(this.activity, this.activity.getApplicationContext(), items);
            this.activity.listView.setAdapter(this.activity.adapter);
            this.activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.showMessage("查询错误!");
        }

    }

    @Override
    public void onFailure(Throwable error, String message) {
        this.activity.dialog.dismiss();
        this.activity.showMessage(message);
    }
}
