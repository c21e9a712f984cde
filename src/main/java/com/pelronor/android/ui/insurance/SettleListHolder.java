/*
 * Feeds MedZySettleActivity's list from a List of maps, one per row; each map becomes a
 * StockListItem built from its six column strings plus the row position.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * 住院报销模拟结算列表数据适配器
 */
class SettleListHolder extends BaseAdapter {
	private Context context = null;
	public List items = null;
	final MedZySettleActivity activity;

	SettleListHolder(MedZySettleActivity activity, Context context, List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	public int getCount() {
		// items must not be null; SettleQueryCallback passes a list only after a full parse.
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Map record = (Map) items.get(position);
		// A new row view is built on every call without reusing convertView; a missing key reaches
		// StockListItem as null.
		return new MedZySettleActivity.StockListItem(activity, position, context,
				(String) record.get("column_1"), (String) record.get("column_2"),
				(String) record.get("column_3"), (String) record.get("column_4"), (String) record.get("column_5"),
				(String) record.get("column_6"));
	}
}
