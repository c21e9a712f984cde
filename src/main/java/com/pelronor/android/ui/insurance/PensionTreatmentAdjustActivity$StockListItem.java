package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One list row that shows aae041, aae002, aab019 and aae140 in columns 1 to 4, in that order.
 */
public class PensionTreatmentAdjustActivity$StockListItem extends LinearLayout {

	final PensionTreatmentAdjustActivity activity;

	public PensionTreatmentAdjustActivity$StockListItem(PensionTreatmentAdjustActivity activity, int position, Context context, String aae041,
			String aae002, String aab019, String aae140, String bzmc) {
		super(context);
		this.activity = activity;

		// Passing this as root attaches the row layout to this LinearLayout, and inflate returns
		// the root, so view is this item.
		View view = LayoutInflater.from(context).inflate(R.layout.ptqalist_item, this);

		TextView itemView = null;
		itemView = (TextView) view.findViewById(R.id.ptqa_column_1_items);
		itemView.setText(aae041);

		itemView = (TextView) view.findViewById(R.id.ptqa_column_2_items);
		itemView.setText(aae002);

		itemView = (TextView) view.findViewById(R.id.ptqa_column_3_items);
		itemView.setText(aab019);

		itemView = (TextView) view.findViewById(R.id.ptqa_column_4_items);
		itemView.setText(aae140);
	}
}
