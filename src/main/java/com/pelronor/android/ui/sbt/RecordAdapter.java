/*
 * Builds the rows of MedEdjyActivity's record list from the list passed in, which is held by
 * reference and not copied. getCount, getItem and getItemId read that list by position, and each
 * item's id is its position.
 */
package com.pelronor.android.ui.sbt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Adapter over maps with the keys column_1 to column_4, as built by MedicalQueryCallback; each row
 * is the mydlist_item layout.
 */
class RecordAdapter extends BaseAdapter {

	final MedEdjyActivity activity;

	List items = null;
	private Context context = null;

	RecordAdapter(MedEdjyActivity activity, Context context, List items) {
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
		// A new row is inflated on every call, so a row never keeps text from another row; the
		// four String values fill the four columns.
		View view = LayoutInflater.from(context).inflate(R.layout.mydlist_item, parent, false);
		((TextView) view.findViewById(R.id.myd_column_1_items)).setText((String) map.get("column_1"));
		((TextView) view.findViewById(R.id.myd_column_2_items)).setText((String) map.get("column_2"));
		((TextView) view.findViewById(R.id.myd_column_3_items)).setText((String) map.get("column_3"));
		((TextView) view.findViewById(R.id.myd_column_4_items)).setText((String) map.get("column_4"));
		return view;
	}
}
