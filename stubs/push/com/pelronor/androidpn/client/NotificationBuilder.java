/*
 * Push-client stand-in: the push server and its client library can't be had, so this plain class
 * takes the client's place in the build (stubs/push is a second main source root). It holds only
 * the members the app calls. startService() and stopService() record in the preferences whether
 * the service runs; startService() also sends the broadcast the client sends once it is
 * connected. Messages reach the app's local database through the client on a device; a run or
 * test writes them there as the client would.
 */
package com.pelronor.androidpn.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class NotificationBuilder {
	/** the preferences where the stand-in records its state */
	public static final String PREFERENCES = "push_client";
	/** whether the service runs */
	public static final String SERVICE_RUNNING = "SERVICE_RUNNING";
	/** the notification icon the app set */
	public static final String NOTIFICATION_ICON = "NOTIFICATION_ICON";
	/** the broadcast sent once the client is connected */
	public static final String ACTION_CONNECTED = "com.pelronor.androidpn.client.CONNECTED";

	final Context context;

	public NotificationBuilder(Context context) {
		this.context = context;
	}

	SharedPreferences preferences() {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public void setNotificationIcon(int iconId) {
		preferences().edit().putInt(NOTIFICATION_ICON, iconId).commit();
	}

	public void startService() {
		preferences().edit().putBoolean(SERVICE_RUNNING, true).commit();
		context.sendBroadcast(new Intent(ACTION_CONNECTED).setPackage(context.getPackageName()));
	}

	public void stopService() {
		preferences().edit().putBoolean(SERVICE_RUNNING, false).commit();
	}
}
