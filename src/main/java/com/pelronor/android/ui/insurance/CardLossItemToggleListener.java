/*
 * Makes a row tap a single-choice toggle. Each row the loop reaches is reset to the plain
 * background and flag "0", then the tapped row's hidden flag flips and its background follows it.
 * The confirm listener later reads these flags to decide which cards to submit.
 */
package com.pelronor.android.ui.insurance;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CardLossItemToggleListener implements View.OnClickListener {
    final CardLossReportCancleActivity.StockListItem item;
    private final LayoutInflater inflater;
    private final TextView textView;
    private final RelativeLayout layout;

    CardLossItemToggleListener(CardLossReportCancleActivity.StockListItem item, LayoutInflater inflater, TextView textView, RelativeLayout layout) {
        this.item = item;
        this.inflater = inflater;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The flag is read before the reset loop because that loop also sets this row to "0";
        // without it a chosen row could never be deselected.
        String chosen = this.textView.getText().toString();
        // Clear the selection of every row before toggling this one
        for(int position = 0; position < this.item.activity.adapter.getCount(); ++position) {
            CardLossReportCancleActivity.StockListItem child = (CardLossReportCancleActivity.StockListItem)this.item.activity.listView.getChildAt(position);
            View itemView = this.inflater.inflate(R.layout.cardlostreportcancle_item, child);
            RelativeLayout cardLayout = (RelativeLayout)itemView.findViewById(R.id.clrc_card);
            TextView chosenView = (TextView)itemView.findViewById(R.id.clrc_ischoosed);
            cardLayout.setBackgroundResource(R.drawable.common_row_layout);
            chosenView.setText("0");
        }

        // A row at "1" ends up "0" with the plain background; any other value becomes "1" and gets
        // the highlight colour.
        this.textView.setText("1".equals(chosen) ? "0" : "1");
        if ("1".equals(this.textView.getText().toString())) {
            this.layout.setBackgroundColor(Color.parseColor("#f6bd4e"));
        } else if ("0".equals(this.textView.getText().toString())) {
            this.layout.setBackgroundResource(R.drawable.common_row_layout);
        }

    }
}
