/*
 * List adapter that turns each map in items into a PensionTreatmentAdjustActivity.StockListItem
 * row. It passes the row position and five column values as strings, and keeps the map on the
 * view.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * Adapter over maps with the keys column_1 to column_5 (aae041, aae002, aab019, aae140, bzmc), as
 * built by PensionQueryCallback.
 */
public class PensionAdjustListAdapter extends BaseAdapter {

	final PensionTreatmentAdjustActivity activity;

	/**
	 * Held by reference. PensionQueryCallback installs a new adapter over a new list for each
	 * response rather than editing this one.
	 */
	public List items = null;
	private Context context = null;

	public PensionAdjustListAdapter(PensionTreatmentAdjustActivity activity, Context context, List items) {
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
		// an argument. A missing or null value among the five keys makes toString throw, and
		// convertView is never reused.
		PensionTreatmentAdjustActivity.StockListItem pItem = new PensionTreatmentAdjustActivity.StockListItem(activity, pos,
				context, map.get("column_1").toString(), map.get("column_2").toString(), map.get("column_3").toString(),
				map.get("column_4").toString(), map.get("column_5").toString());
		// The row's tag holds its source map, so whoever holds the view can reach the whole
		// record.
		pItem.setTag(map);
		return pItem;
	}
}
