package com.pelronor.android.ui.insurance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelronor.androidpn.client.NotificationBuilder;

public class ScreenOnBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each broadcast builds a new NotificationBuilder, sets its notification icon, then starts the
		// service.
		NotificationBuilder serviceManager = new NotificationBuilder(context);
		serviceManager.setNotificationIcon(R.drawable.notification);
		serviceManager.startService();
		
		System.out.println("启动服务..........");
	}
}
