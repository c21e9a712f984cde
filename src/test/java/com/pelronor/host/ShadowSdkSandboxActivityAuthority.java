/*
 * Robolectric host shadow (listed in robolectric.properties): no intent is an SDK-sandbox one, so
 * an ActivityGroup's child activities launch without the sandbox check's NullPointerException.
 */
package com.pelronor.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The class is not in the public SDK, so it is shadowed by name with isInAndroidSdk false.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Returning false for every intent sends all launches down the normal activity path.
		return false;
	}
}
