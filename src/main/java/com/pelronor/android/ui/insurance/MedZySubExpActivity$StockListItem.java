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
public class MedZySubExpActivity$StockListItem extends LinearLayout {
  final MedZySubExpActivity activity;

  /**
   * Mind the argument order: id sits between column5 and column6. It is never displayed and only
   * reaches the detail click listener. Seven columns are shown.
   */
  public MedZySubExpActivity$StockListItem(MedZySubExpActivity activity, int index, 
		  Context context, String column1, String column2, String column3,String column4, String column5, String id, String column6,String column7) {
    super(context);
    this.activity = activity;
    View itemView = LayoutInflater.from(context).inflate(R.layout.mzelist_item, this);

    TextView columnView;

    // Each columnN fills mze_column_N_items, and a null value shows as empty text.
    columnView = (TextView) itemView.findViewById(R.id.mze_column_1_items);
    columnView.setText(column1);

    columnView = (TextView) itemView.findViewById(R.id.mze_column_2_items);
    columnView.setText(column2);

    columnView = (TextView) itemView.findViewById(R.id.mze_column_3_items);
    columnView.setText(column3);
    
    columnView = (TextView) itemView.findViewById(R.id.mze_column_4_items);
    columnView.setText(column4);
    
    columnView = (TextView) itemView.findViewById(R.id.mze_column_5_items);
    columnView.setText(column5);
    
    columnView = (TextView) itemView.findViewById(R.id.mze_column_6_items);
    columnView.setText(column6);
    
    columnView = (TextView) itemView.findViewById(R.id.mze_column_7_items);
    columnView.setText(column7);
    
    // A tap on the details area hands the detail listener this row's id, not any visible column.
    LinearLayout linLayout = (LinearLayout) itemView.findViewById(R.id.mze_details_item);
    linLayout.setOnClickListener(new SubExpDetailClickListener(this,id));
  }

}
