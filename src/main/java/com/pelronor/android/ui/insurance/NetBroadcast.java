/*
 * Reacts to connectivity-change broadcasts by starting the push notification service when an
 * active network is available, and stopping it otherwise. Other broadcast actions only produce the
 * log line.
 */
package com.pelronor.android.ui.insurance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelronor.androidpn.client.NotificationBuilder;

public class NetBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("网络状态改变...");
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active, so that case counts as
			// offline and leads to stopService.
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if(networkInfo != null && networkInfo.isAvailable()) {
				NotificationBuilder builder = new NotificationBuilder(context);
				builder.setNotificationIcon(R.drawable.notification);
				builder.startService();
			} else {
				NotificationBuilder builder = new NotificationBuilder(context);
				builder.setNotificationIcon(R.drawable.notification);
				builder.stopService();
			}
		}
	}
}
