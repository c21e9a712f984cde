/*
 * Turns countdown ticks into button text. A positive message.what is shown as the seconds left.
 * Zero or less stops the timer, resets the label and sets tag 1, so the next click requests a code
 * again.
 */
package com.pelronor.android.ui.insurance;

import android.os.Handler;
import android.os.Message;

class CollectCountdownHandler extends Handler {
    final CollectActivity activity;

    CollectCountdownHandler(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what > 0) {
            this.activity.collectButton.setText("提交：(有效时间还剩余" + message.what + "秒)");
        } else {
            this.activity.timer.cancel();
            this.activity.collectButton.setText("点击重新获取验证码");
            this.activity.collectButton.setTag(1);
        }

    }
}
