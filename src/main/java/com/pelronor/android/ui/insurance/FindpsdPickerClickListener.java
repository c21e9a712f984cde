/*
 * Opens a list dialog of the activity's center names. Tapping an entry goes to the item listener,
 * and the negative button, labelled with cancelText, just closes the dialog.
 */
package com.pelronor.android.ui.insurance;

import android.app.AlertDialog;
import android.view.View;

class FindpsdPickerClickListener implements View.OnClickListener {
    final FindpsdActivity activity;

    FindpsdPickerClickListener(FindpsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        (new AlertDialog.Builder(this.activity)).setTitle("").setItems(this.activity.centers, new FindpsdPickerItemClickListener(this)).setNegativeButton(this.activity.cancelText, new FindpsdPickerCancelClickListener(this)).show();
    }
}
