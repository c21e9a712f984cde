/*
 * Runs on the Timer's thread each period and hands the activity's countdown to its handler, which
 * does the view work.
 */
package com.pelronor.android.ui.insurance;

import android.os.Message;

import java.util.TimerTask;

/**
 * 协议阅读倒计时：每秒把剩余秒数发给界面的 handler
 */
class ProtocolCountdownTask extends TimerTask {
	final MobileProtocolActivity activity;

	ProtocolCountdownTask(MobileProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		// Post-decrement sends the current value and then lowers it: a countdown of 10 sends 10
		// and leaves 9.
		message.what = activity.countdown--;
		activity.handler.sendMessage(message);
	}
}
