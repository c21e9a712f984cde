/*
 * Stores the tapped center. The index which is used for both centers and areaCodes, so the two
 * arrays must be parallel; choosing index 2 shows centers[2] and selects areaCodes[2].
 */
package com.pelronor.android.ui.insurance;

import android.content.DialogInterface;

class FindpsdPickerItemClickListener implements DialogInterface.OnClickListener {
    final FindpsdPickerClickListener parent;

    FindpsdPickerItemClickListener(FindpsdPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.centerText.setText(this.parent.activity.centers[which]);
        this.parent.activity.currentAreaCode = this.parent.activity.areaCodes[which];
    }
}
