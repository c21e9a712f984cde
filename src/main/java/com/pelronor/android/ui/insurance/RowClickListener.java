/*
 * Toggles one section of QueryActivity by its index: a negative bottom margin on the child layout
 * marks it collapsed, and each tap flips the margin and swaps the row icon.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 险种行点击：展开或收起该险种的查询列表（每行 61 像素），图标随之改变
 */
class RowClickListener implements View.OnClickListener {
	final QueryActivity activity;

	RowClickListener(QueryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The tag must be an Integer that indexes both childLayouts and rowIcons.
		int index = (Integer) view.getTag();
		LinearLayout child = activity.childLayouts[index];
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
		boolean closed = lp.bottomMargin < 0;
		// Collapsing sets a margin of -61 per child, so 3 children give -183; expanding resets it
		// to 0.
		lp.bottomMargin = closed ? 0 : -61 * child.getChildCount();
		child.requestLayout();
		activity.rowIcons[index].setImageResource(closed ? R.drawable.query_open : R.drawable.query_closed);
	}
}
