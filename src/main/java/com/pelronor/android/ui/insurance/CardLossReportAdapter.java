/*
 * A list adapter for CardLossReportActivity that turns each map into a StockListItem holding the
 * card number and four empty strings.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * Adapter over maps with the card number under column_1, as built by CardInfoQueryCallback. It
 * holds the list it is given, so CardLossReportCallback can remove a row from it.
 */
class CardLossReportAdapter extends BaseAdapter {

	final CardLossReportActivity activity;

	/**
	 * Kept package-visible and held as given, so removals made through this field show after
	 * notifyDataSetChanged.
	 */
	List items = null;
	private Context context = null;

	CardLossReportAdapter(CardLossReportActivity activity, Context context, List items) {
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
		// Ids are just positions, so a given id does not stay with the same card after a row is
		// removed.
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		Map map = (Map) items.get(pos);
		// convertView is not reused, so every call builds a new row.
		return new CardLossReportActivity.StockListItem(activity, pos, context,
				(String) map.get("column_1"), "", "", "", "");
	}
}
