/*
 * Drives the collect button as a two-state switch kept in its tag. With tag 1 it checks that the
 * phone field is non-empty, reveals the code input and starts a countdown. With any other tag it
 * stops the countdown, resets the button and binds the phone number using the intent's "yac005"
 * extra.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import java.util.Timer;

class CollectSendCodeClickListener implements View.OnClickListener {
    final CollectActivity activity;

    CollectSendCodeClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must already carry a tag whose text parses as an integer, or parseInt
        // throws.
        int state = Integer.parseInt(view.getTag().toString());
        String phone;
        if (state == 1) {
            phone = this.activity.phoneInput.getText().toString();
            if ("".equals(phone)) {
                this.activity.showMessage("请输入正确的手机号码!");
            } else {
                this.activity.verCodeInput.setVisibility(View.VISIBLE);
                this.activity.timer = new Timer();
                // Ticks start at once and repeat every 1000 ms until the handler or the next click
                // cancels the timer.
                this.activity.timer.schedule(new CountdownTask(this), 0L, 1000L);
                this.activity.collectButton.setTag(0);
            }
        } else {
            phone = this.activity.phoneInput.getText().toString();
            this.activity.timer.cancel();
            this.activity.collectButton.setTag(1);
            this.activity.collectButton.setText("点击重新获取验证码");
            this.activity.bindPhoneNumber(this.activity.getIntent().getStringExtra("yac005"), phone);
        }

    }
}
