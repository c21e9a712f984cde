/*
 * Receives the ticks posted by ProtocolCountdownTask and updates MobileProtocolActivity: a
 * positive tick shows the seconds left, and any other value stops the timer and enables the read
 * box.
 */
package com.pelronor.android.ui.insurance;

import android.os.Handler;
import android.os.Message;

/**
 * 显示剩余秒数；到 0 时停止计时，可以勾选“已阅读”
 */
class ProtocolCountdownHandler extends Handler {
	final MobileProtocolActivity activity;

	ProtocolCountdownHandler(MobileProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what > 0) {
			activity.timerText.setText("请阅读协议，" + message.what + "秒");
		} else {
			// Any value at or below zero lands here, so a tick queued before cancel takes effect
			// repeats these steps.
			activity.timer.cancel();
			activity.timerText.setText("");
			activity.readCheckBox.setEnabled(true);
		}
	}
}
