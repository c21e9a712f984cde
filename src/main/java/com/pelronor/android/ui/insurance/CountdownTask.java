package com.pelronor.android.ui.insurance;

import android.os.Message;

import java.util.TimerTask;

// Posts the remaining seconds to the activity's handler on every tick
class CountdownTask extends TimerTask {
    final CollectSendCodeClickListener owner;
    int secondsLeft = 60;

    CountdownTask(CollectSendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        // The count is decremented before sending, so the first tick reports 59 and the last
        // reports 0.
        message.what = --this.secondsLeft;
        this.owner.activity.handler.sendMessage(message);
    }
}
