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
public class MedZySubExpByDayActivity$StockListItem extends LinearLayout {
  final MedZySubExpByDayActivity activity;

  /**
   * Only column1 to column5 are shown. column6 is never displayed and goes to the detail listener
   * together with column1, so column1 serves both as shown text and as a lookup value.
   */
  public MedZySubExpByDayActivity$StockListItem(MedZySubExpByDayActivity activity, int index, 
		  Context context, String column1, String column2, String column3,String column4, String column5, String column6) {
    super(context);
    this.activity = activity;
    View itemView = LayoutInflater.from(context).inflate(R.layout.mzebdlist_item, this);

    TextView columnView;

    // A null column shows as empty text.
    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_1_items);
    columnView.setText(column1);

    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_2_items);
    columnView.setText(column2);

    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_3_items);
    columnView.setText(column3);
    
    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_4_items);
    columnView.setText(column4);
    
    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_5_items);
    columnView.setText(column5);
    
    // The details area is the only tap target in the row.
    LinearLayout linLayout = (LinearLayout) itemView.findViewById(R.id.mzebd_details_item);
    linLayout.setOnClickListener(new ByDayDetailClickListener(this,column6,column1));
  }

}
