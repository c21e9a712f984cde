/*
 * Adapts a list of maps keyed column_1 to column_4 into rows of InjPaymentActivity.StockListItem,
 * building one row view per position.
 */
package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

public class InjPaymentListAdapter extends BaseAdapter {

	final InjPaymentActivity activity;

	/**
	 * Elements must be Maps holding all of column_1 to column_4; a missing key makes getView throw
	 * when it calls toString on null.
	 */
	public List items = null;
	private Context context = null;
	public InjPaymentListAdapter(InjPaymentActivity activity, Context context, List items) {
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
		// convertView is never reused, so each call builds a new row; the row's tag holds its
		// source map.
		Map map = (Map) items.get(pos);
		String column_1 = map.get("column_1").toString();
		String column_2 = map.get("column_2").toString();
		String column_3 = map.get("column_3").toString();
		String column_4 = map.get("column_4").toString();
		InjPaymentActivity.StockListItem pItem = new InjPaymentActivity.StockListItem(activity, pos, context, column_1, column_2, column_3, column_4, "");
		pItem.setTag(map);
		pItem.setOnClickListener(new ItemClickListener(this)); 
		return pItem;
	}
}
