/*
 * Handles the expense query for MedMzExpenseActivity behind a modal loading dialog, reading the
 * first element of the JSON answer. The list is reset to empty and the total cleared. Then either
 * the server's msg is shown, or each "result" row becomes a three-column map while its column_3
 * amount is summed with BigDecimal. Finally the list is rebound with the rows and the total is
 * written to sumText.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.net.http.RequestCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns an expense query response into rows for MedMzExpenseActivity's list and
 * their total for its sum text.
 */
class MedMzExpenseQueryCallback extends RequestCallback {

	final MedMzExpenseActivity activity;

	MedMzExpenseQueryCallback(MedMzExpenseActivity activity) {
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
			JSONObject jsonObj = new JSONArray((String) data).getJSONObject(0);
			// clear the list before filling it with the new result
			List items = new ArrayList();
			activity.listAdapter = new MedMzExpenseAdapter(activity, activity.getApplicationContext(), items);
			activity.resultList.setAdapter(activity.listAdapter);
			activity.listAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(View.VISIBLE);
			// Cleared along with the list, so a failed or unreadable answer shows no total from an
			// earlier month.
			activity.sumText.setText("");
			// A flag other than "1" carries the server's msg instead of rows.
			if (!"1".equals(jsonObj.getString("flag"))) {
				activity.showMessage(jsonObj.getString("msg"));
				return;
			}

			JSONArray listArray = (JSONArray) jsonObj.get("result");
			BigDecimal sum = BigDecimal.ZERO;
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject listObj = listArray.getJSONObject(i);
				Map item = new HashMap();
				// Each row carries all three columns; the amounts in column_3 add up to the total.
				for (int c = 1; c <= 3; c++) {
					item.put("column_" + c, listObj.getString("column_" + c));
				}
				// column_3 must be a plain decimal; non-numeric text throws NumberFormatException
				// and the whole answer is dropped, leaving the list empty.
				sum = sum.add(new BigDecimal(listObj.getString("column_3")));
				items.add(item);
			}

			// Shown again with the filled list; the empty view stays only when there were no rows.
			activity.listAdapter = new MedMzExpenseAdapter(activity, activity.getApplicationContext(), items);
			activity.resultList.setAdapter(activity.listAdapter);
			activity.listAdapter.notifyDataSetChanged();
			// setScale(2) pads without rounding: amounts 12.5 and 3.25 sum to "15.75", and 12.5
			// alone shows "12.50". A sum with a third decimal throws ArithmeticException after the
			// rows are bound, so sumText stays blank.
			activity.sumText.setText(sum.setScale(2).toPlainString());
			if (items.size() == 0)
				activity.emptyView.setVisibility(View.VISIBLE);
			else
				activity.emptyView.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.loadingDialog.dismiss();
		activity.showMessage(strMsg);
	}

}
