package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 将查询到的结果展示在listview中
 */
public    class RemoteMedRecQueryActivity$StockListItem extends LinearLayout {

    final RemoteMedRecQueryActivity activity;

    /**
     * One list row. column1 to column6 fill rmrq_column_1_items to rmrq_column_6_items in that
     * order.
     */
    public  RemoteMedRecQueryActivity$StockListItem(RemoteMedRecQueryActivity activity, int index,
    		final Context context,
    		String column1, String column2, 
    		String column3, String column4, 
    		String column5, String column6) {
        super(context);
        this.activity = activity;
        
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root, the row layout is attached to this LinearLayout, so view is this item
        // itself.
        final View view = inflater.inflate(R.layout.rmrqlist_item, this);
        
        ((TextView) view.findViewById(R.id.rmrq_column_1_items)).setText(column1);
        ((TextView) view.findViewById(R.id.rmrq_column_2_items)).setText(column2);
        ((TextView) view.findViewById(R.id.rmrq_column_3_items)).setText(column3);
        ((TextView) view.findViewById(R.id.rmrq_column_4_items)).setText(column4);
        ((TextView) view.findViewById(R.id.rmrq_column_5_items)).setText(column5);
        ((TextView) view.findViewById(R.id.rmrq_column_6_items)).setText(column6);
    }
}
