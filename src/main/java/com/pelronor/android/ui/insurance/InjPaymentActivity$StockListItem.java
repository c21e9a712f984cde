package com.pelronor.android.ui.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the injury-insurance payment list, built from the ipqlist_item layout.
 */
public class InjPaymentActivity$StockListItem extends LinearLayout {
	/**
	 * 工伤保险缴费查询列表项
	 * @param activity 
	 * @param index
	 * @param context 上下文
	 * @param column1 第一列
	 * @param column2 第二列
	 * @param column3 第三列
	 * @param column4 第四列
	 * @param column5 第五列
	 */
	public InjPaymentActivity$StockListItem(final InjPaymentActivity activity, int index, Context context,
			String column1, String column2, String column3, String column4,
			String column5) {
		super(context);
		// inflate with a non-null root attaches the layout to this row and returns this row. That
		// is why view.findViewById and findViewById locate the same children.
		View view = LayoutInflater.from(context).inflate(
				R.layout.ipqlist_item, this);
		((TextView) view.findViewById(R.id.ipq_column_1_items))
				.setText(column1);
		((TextView) view.findViewById(R.id.ipq_column_2_items))
				.setText(column2);
		((TextView) view.findViewById(R.id.ipq_column_3_items))
				.setText(column3);
		((TextView) findViewById(R.id.ipq_column_4_items)).setText(column4);	
	}
}
