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
public class MedZySettleActivity$StockListItem extends LinearLayout {
  final MedZySettleActivity activity;

  /**
   * Builds one row from mzslist_item. column1 to column5 fill the five matching text views in
   * order. Inflating with this as root attaches the views to this layout, so itemView is this
   * item.
   */
  public MedZySettleActivity$StockListItem(MedZySettleActivity activity, int index,
		  Context context, String column1, String column2, String column3,String column4,String column5,String column6) {
    super(context);
    this.activity = activity;
    View itemView = LayoutInflater.from(context).inflate(R.layout.mzslist_item, this);

    TextView columnView;

    // A null column shows as empty text.
    columnView = (TextView) itemView.findViewById(R.id.mzs_column_1_items);
    columnView.setText(column1);

    columnView = (TextView) itemView.findViewById(R.id.mzs_column_2_items);
    columnView.setText(column2);

    columnView = (TextView) itemView.findViewById(R.id.mzs_column_3_items);
    columnView.setText(column3);
    
    columnView = (TextView) itemView.findViewById(R.id.mzs_column_4_items);
    columnView.setText(column4);
    
    columnView = (TextView) itemView.findViewById(R.id.mzs_column_5_items);
    columnView.setText(column5);
  }

}
