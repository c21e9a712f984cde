/*
 * Handles the positive button of the card loss confirm dialog. It walks every adapter position and
 * reads each row's hidden chosen flag. For each row flagged "1", it asks the activity to report
 * unloss, passing the intent's "aac001" extra, the row's card number and its position. If no row
 * was flagged it shows the select-card message, then dismisses the dialog.
 */
package com.pelronor.android.ui.insurance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelronor.android.ui.ConfirmDialog;

class CardLossConfirmClickListener implements View.OnClickListener {
    final CardLossDialogClickListener parent;
    private final ConfirmDialog dialog;

    CardLossConfirmClickListener(CardLossDialogClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean anyChosen = false;
        LayoutInflater inflater = LayoutInflater.from(CardLossReportCancleActivity.context);

        // Submit every card row marked as chosen
        for(int position = 0; position < this.parent.activity.adapter.getCount(); ++position) {
            // Child views are numbered from the first visible row, so the adapter position is
            // shifted; with first visible position 3, position 5 maps to child 2.
            CardLossReportCancleActivity.StockListItem item = (CardLossReportCancleActivity.StockListItem)this.parent.activity.listView.getChildAt(position - this.parent.activity.listView.getFirstVisiblePosition());
            View itemView = inflater.inflate(R.layout.cardlostreportcancle_item, item);
            TextView chosenView = (TextView)itemView.findViewById(R.id.clrc_ischoosed);
            if ("1".equals(chosenView.getText().toString())) {
                anyChosen = true;
                TextView cardNumberView = (TextView)itemView.findViewById(R.id.clrc_cardnumber);
                String cardNumber = cardNumberView.getText().toString();
                this.parent.activity.reportUnloss(this.parent.activity.getIntent().getStringExtra("aac001"), cardNumber, position);
            }
        }

        if (!anyChosen) {
            this.parent.activity.showMessage(this.parent.activity.selectCardMessage);
        }

        this.dialog.dismiss();
    }
}
