/*
 * Presents the maps built by UnePaymentQueryCallback as UnePaymentActivity.StockListItem rows. It
 * reads column_1 to column_4 of each map and passes an empty string as the fifth value.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * 列表数据适配器实现
 */
class UnePaymentListAdapter extends BaseAdapter {
	private Context context = null;
	public List items = null;
	final UnePaymentActivity activity;

	UnePaymentListAdapter(UnePaymentActivity activity, Context context, List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever the callback swaps in a new list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Map record = (Map) items.get(position);
		// toString throws NullPointerException for a missing key; UnePaymentQueryCallback puts all
		// four keys in every map.
		String column_1 = record.get("column_1").toString();
		String column_2 = record.get("column_2").toString();
		String column_3 = record.get("column_3").toString();
		String column_4 = record.get("column_4").toString();

		// convertView is never reused, so each call, including during scrolling, builds a new row.
		UnePaymentActivity.StockListItem item = new UnePaymentActivity.StockListItem(activity, position, context, column_1, column_2,
				column_3, column_4, "");
		return item;
	}
}
