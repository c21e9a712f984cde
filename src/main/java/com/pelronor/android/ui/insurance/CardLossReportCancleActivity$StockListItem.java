package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelronor.android.config.AppConfig;

/**
 * 解挂失列表
 */
public class CardLossReportCancleActivity$StockListItem extends LinearLayout {

	final CardLossReportCancleActivity activity;

	public CardLossReportCancleActivity$StockListItem(final CardLossReportCancleActivity activity,
			int position, Context context, String aac013, String aac016,
			String aac018, String aac019, String aac020) {
		super(context);
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(context);
		
		
		View view = null;
		if ("uighur".equals(AppConfig.language)) {// 国际化
			// Inflating into this attaches the row to the item, so the returned view is this item
			// and the lookups below search inside it.
			view = inflater.inflate(R.layout.cardlostreportcancle_item_w, this);
			
			//设置卡号显示
			Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),
					"fonts/UKIJTzTr.ttf");
			((TextView)view.findViewById(R.id.clrc_cardnum)).setTypeface(typeFace);
		} else {
			view = inflater.inflate(R.layout.cardlostreportcancle_item, this);
		}
		
		((TextView)view.findViewById(R.id.clrc_cardnumber)).setText(aac013);

		// These are final because the toggle listener holds them to mark or unmark this row.
		final TextView ischoosed = (TextView) view.findViewById(R.id.clrc_ischoosed);
		final RelativeLayout row = (RelativeLayout) view
				.findViewById(R.id.clrc_card);
		row.setBackgroundResource(R.drawable.common_row_layout);

		row.setOnClickListener(new CardLossItemToggleListener(this,inflater, ischoosed, row));

		
	}
}
