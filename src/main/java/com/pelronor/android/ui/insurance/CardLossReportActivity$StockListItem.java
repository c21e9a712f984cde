package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelronor.android.config.AppConfig;

public class CardLossReportActivity$StockListItem extends LinearLayout {

	final CardLossReportActivity activity;

	public CardLossReportActivity$StockListItem(final CardLossReportActivity activity,
			int position, Context context, String aac013, String aac016,
			String aac018, String aac019, String aac020) {
		super(context);
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(context);
		
		
		View view = null;
		if ("uighur".equals(AppConfig.language)) {// 国际化
			// Inflating with this as root attaches the row to this layout. The returned view is
			// this item, so the lookups below search inside it.
			view = inflater.inflate(R.layout.cardlostreport_item_w, this);
			
			//设置卡号显示
			Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),
					"fonts/UKIJTzTr.ttf");
			((TextView)view.findViewById(R.id.clr_cardnum)).setTypeface(typeFace);
		} else {
			view = inflater.inflate(R.layout.cardlostreport_item, this);
		}
		
		((TextView)view.findViewById(R.id.clr_cardnumber)).setText(aac013);

		// These are final because the toggle listener keeps them to mark this row as chosen.
		final TextView ischoosed = (TextView) view.findViewById(R.id.clr_ischoosed);
		final RelativeLayout row = (RelativeLayout) view
				.findViewById(R.id.clr_card);
		row.setBackgroundResource(R.drawable.common_row_layout);

		row.setOnClickListener(new CardLossReportItemToggleListener(
				this,inflater, ischoosed, row));

		
	}
}
