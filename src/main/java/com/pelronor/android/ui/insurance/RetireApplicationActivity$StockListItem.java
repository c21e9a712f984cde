package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 将查询到的个人信息展示在listview中
 */
public    class RetireApplicationActivity$StockListItem extends LinearLayout {

    final RetireApplicationActivity activity;

    /**
     * One person-info row. column1 to column6 fill ra_column_1_items to ra_column_6_items in
     * order.
     */
    public  RetireApplicationActivity$StockListItem(RetireApplicationActivity activity, int index,
    		final Context context,
    		String column1, String column2, 
    		String column3, String column4, 
    		String column5, String column6) {
        super(context);
        this.activity = activity;
        
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this layout as root, so view is this item itself.
        final View view = inflater.inflate(R.layout.ralist_item, this);
        
        ((TextView) view.findViewById(R.id.ra_column_1_items)).setText(column1);
        ((TextView) view.findViewById(R.id.ra_column_2_items)).setText(column2);
        ((TextView) view.findViewById(R.id.ra_column_3_items)).setText(column3);
        ((TextView) view.findViewById(R.id.ra_column_4_items)).setText(column4);
        ((TextView) view.findViewById(R.id.ra_column_5_items)).setText(column5);
        ((TextView) view.findViewById(R.id.ra_column_6_items)).setText(column6);
    }
}
