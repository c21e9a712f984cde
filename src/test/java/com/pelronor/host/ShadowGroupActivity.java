/*
 * Robolectric host shadow (listed in robolectric.properties): an ActivityGroup's current activity
 * is the real one, the tab its LocalActivityManager started last.
 */
package com.pelronor.host;

import android.app.Activity;
import android.app.ActivityGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(ActivityGroup.class)
public class ShadowGroupActivity extends ShadowChildActivity {
	@RealObject
	ActivityGroup group;

	@Implementation
	protected Activity getCurrentActivity() {
		// The answer is taken from the LocalActivityManager itself, so it is the tab that manager
		// started last.
		return group.getLocalActivityManager().getCurrentActivity();
	}
}
