/*
 * Dismisses the confirm dialog it was built with when the negative button is pressed. Nothing is
 * submitted, and the parent listener reference is only stored.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class CardLossCancelClickListener implements View.OnClickListener {
    final CardLossDialogClickListener parent;
    private final ConfirmDialog dialog;

    CardLossCancelClickListener(CardLossDialogClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
