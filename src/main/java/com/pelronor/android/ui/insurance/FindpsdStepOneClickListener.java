/*
 * Validates the step-one form before asking the activity to check the account. Fields are tested
 * in a set order: card number, ID number, selected area code, phone and username. Only the first
 * empty one is reported, with its hint. A username shorter than six characters is cleared and
 * refocused; otherwise all five values go to checkFindpsd.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class FindpsdStepOneClickListener implements View.OnClickListener {
    final FindpsdActivity activity;

    FindpsdStepOneClickListener(FindpsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String cardNum = this.activity.cardNumEdit.getText().toString();
        String idNum = this.activity.idEdit.getText().toString();
        String areaCode = this.activity.currentAreaCode;
        String phone = this.activity.phoneEdit.getText().toString();
        String username = this.activity.usernameEdit.getText().toString();
        if ("".equals(cardNum)) {
            this.activity.showMessage(this.activity.socialCardHint);
        } else if ("".equals(idNum)) {
            this.activity.showMessage(this.activity.idCardHint);
        } else if ("".equals(areaCode)) {
            this.activity.showMessage(this.activity.centerHint);
        } else if ("".equals(phone)) {
            this.activity.showMessage(this.activity.phoneHint);
        } else if ("".equals(username)) {
            this.activity.showMessage(this.activity.usernameHint);
        } else if ("".equals(username)) {
            this.activity.showMessage(this.activity.usernameHint);
            this.activity.usernameEdit.requestFocus();
        } else if (username.length() < 6) {
            this.activity.showMessage(this.activity.usernameLengthMsg);
            this.activity.usernameEdit.setText("");
            this.activity.usernameEdit.requestFocus();
        } else {
            this.activity.checkFindpsd(cardNum, idNum, areaCode, phone, username);
        }

    }
}
