package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自定义列表项
 *
 */
public class MedZyUnsubExpActivity$StockListItem extends LinearLayout {
  final MedZyUnsubExpActivity activity;

  /**
   * column1 to column5 are shown. column6 is never displayed and is the only key both tap targets
   * receive.
   */
  public MedZyUnsubExpActivity$StockListItem(MedZyUnsubExpActivity activity, int index, 
		  Context context, String column1, String column2, String column3,String column4, String column5, String column6) {
    super(context);
    this.activity = activity;
    View itemView = LayoutInflater.from(context).inflate(R.layout.mzuelist_item, this);

    TextView columnView;

    columnView = (TextView) itemView.findViewById(R.id.mzue_column_1_items);
    columnView.setText(column1);

    columnView = (TextView) itemView.findViewById(R.id.mzue_column_2_items);
    columnView.setText(column2);

    columnView = (TextView) itemView.findViewById(R.id.mzue_column_3_items);
    columnView.setText(column3);
    
    columnView = (TextView) itemView.findViewById(R.id.mzue_column_4_items);
    columnView.setText(column4);
    
    columnView = (TextView) itemView.findViewById(R.id.mzue_column_5_items);
    columnView.setText(column5);
    
    LinearLayout linLayout = (LinearLayout) itemView.findViewById(R.id.mzue_details_item);
    // Each row has two separate tap areas, details and settle, and both are keyed by the same
    // column6.
    LinearLayout linLayout_Settle = (LinearLayout) itemView
			.findViewById(R.id.mzue_settle_item);
    linLayout.setOnClickListener(new UnsubExpDetailClickListener(this,column6));
    linLayout_Settle.setOnClickListener(new UnsubExpSettleClickListener(this,column6));
  }

}
