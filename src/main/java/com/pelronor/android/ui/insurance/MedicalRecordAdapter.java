/*
 * List adapter over the maps that PersonInfoCallback builds for RemoteMedicalRecordActivity. Each
 * map becomes a StockListItem row made from its position and six column values.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * Adapter over maps with the keys column_1 to column_6, as built by PersonInfoCallback.
 */
class MedicalRecordAdapter extends BaseAdapter {

	final RemoteMedicalRecordActivity activity;

	/**
	 * Held by reference; PersonInfoCallback installs a new adapter for each result rather than
	 * changing this list.
	 */
	List items = null;
	private Context context = null;

	MedicalRecordAdapter(RemoteMedicalRecordActivity activity, Context context, List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		Map map = (Map) items.get(pos);
		// StockListItem is created with new on the nested class name, so the activity is passed as
		// an argument. Values are cast, so a missing key gives null instead of throwing. A new
		// view is built on every call.
		return new RemoteMedicalRecordActivity.StockListItem(activity, pos, context,
				(String) map.get("column_1"), (String) map.get("column_2"), (String) map.get("column_3"),
				(String) map.get("column_4"), (String) map.get("column_5"), (String) map.get("column_6"));
	}
}
