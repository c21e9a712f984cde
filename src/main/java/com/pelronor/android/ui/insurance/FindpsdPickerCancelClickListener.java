/*
 * Closes the area picker dialog when its negative button is pressed, leaving the current area
 * selection unchanged.
 */
package com.pelronor.android.ui.insurance;

import android.content.DialogInterface;

class FindpsdPickerCancelClickListener implements DialogInterface.OnClickListener {
    final FindpsdPickerClickListener parent;

    FindpsdPickerCancelClickListener(FindpsdPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
