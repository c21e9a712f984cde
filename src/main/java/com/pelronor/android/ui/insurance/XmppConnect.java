/*
 * Broadcast receiver that only prints the received intent's action to standard output, under an
 * XMPP-connected label.
 */
package com.pelronor.android.ui.insurance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class XmppConnect extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("XMPP已连接：" + intent.getAction());
	}

}
