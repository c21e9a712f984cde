/*
 * Validates the step-two form and asks the activity to reset the password. Empty checks run in
 * order over card number, ID number, area code, username, password, confirmation and phone, and
 * the first empty one is reported. After that, the phone length, whether the two passwords match
 * and the password length decide whether resetPassword is called.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

class FindpsdStepTwoClickListener implements View.OnClickListener {
    final FindpsdActivity activity;

    FindpsdStepTwoClickListener(FindpsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String cardNum = this.activity.cardNumEdit.getText().toString();
        String idNum = this.activity.idEdit.getText().toString();
        String areaCode = this.activity.currentAreaCode;
        String username = this.activity.usernameEdit.getText().toString();
        String password = this.activity.passwordEdit.getText().toString();
        String passwordConfirm = this.activity.passwordConfirmEdit.getText().toString();
        String phone = this.activity.phoneEdit.getText().toString();
        if ("".equals(cardNum)) {
            this.activity.showMessage(this.activity.socialCardHint);
        } else if ("".equals(idNum)) {
            this.activity.showMessage(this.activity.idCardHint);
        } else if ("".equals(areaCode)) {
            this.activity.showMessage(this.activity.centerHint);
        } else if ("".equals(username)) {
            this.activity.showMessage(this.activity.usernameHint);
        } else if ("".equals(password)) {
            this.activity.showMessage(this.activity.passwordHint);
        } else if ("".equals(passwordConfirm)) {
            this.activity.showMessage(this.activity.passwordConfirmHint);
        } else if ("".equals(phone)) {
            this.activity.showMessage(this.activity.phoneHint);
        } else if (phone.length() >= 11 && phone.length() <= 13) {
            // A mismatch is checked before length, so "abcd" against "abce" reports the mismatch
            // rather than the length message.
            if (!password.equals(passwordConfirm)) {
                this.activity.showMessage(this.activity.passwordMismatchMsg);
            } else if ("".equals(password)) {
                this.activity.showMessage(this.activity.passwordHint);
                this.activity.passwordEdit.requestFocus();
            } else if (password.length() < 6) {
                this.activity.showMessage(this.activity.passwordLengthMsg);
                this.activity.passwordEdit.setText("");
                this.activity.passwordEdit.requestFocus();
            } else if ("".equals(passwordConfirm)) {
                this.activity.showMessage(this.activity.passwordConfirmHint);
                this.activity.passwordConfirmEdit.requestFocus();
            } else if (!password.equals(passwordConfirm)) {
                this.activity.showMessage(this.activity.passwordMismatchMsg);
                this.activity.passwordEdit.setText("");
                this.activity.passwordConfirmEdit.setText("");
            } else {
                // The argument order differs from step one's checkFindpsd call: here the area code
                // comes first, then the ID number, then the card number.
                this.activity.resetPassword(areaCode, idNum, cardNum, username, password, phone);
            }
        } else {
            this.activity.showMessage(this.activity.phoneErrorMsg);
        }

    }
}
