/*
 * The no-button handler for the loss-report confirmation. It closes the ConfirmDialog it was given
 * and sends no request. The parent field is stored but never read.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

/**
 * Handles the dialog's no button. It only dismisses the dialog and submits nothing.
 */
class CardLossReportCancelClickListener implements View.OnClickListener {
    final CardLossReportClickListener parent;
    private final ConfirmDialog dialog;

    CardLossReportCancelClickListener(CardLossReportClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
