/*
 * Builds the confirm dialog for the card loss screen from the activity's title, message and button
 * labels. The yes button goes to the submit listener and the no button to the dismiss listener,
 * and both hold the same dialog.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class CardLossDialogClickListener implements View.OnClickListener {
    final CardLossReportCancleActivity activity;

    CardLossDialogClickListener(CardLossReportCancleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog(this.activity);
        dialog.setTitle(this.activity.promptTitle);
        dialog.setMessage(this.activity.confirmMessage);
        dialog.setPositiveButton(this.activity.yesLabel, new CardLossConfirmClickListener(this, dialog));
        dialog.setNegativeButton(this.activity.noLabel, new CardLossCancelClickListener(this, dialog));
    }
}
