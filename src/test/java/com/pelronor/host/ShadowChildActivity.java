/*
 * Robolectric host shadow (listed in robolectric.properties): an Activity's parent is the real
 * mParent unless a test set one, so a tab started by an ActivityGroup knows its group.
 */
package com.pelronor.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Because it is listed in robolectric.properties and extends ShadowActivity, it replaces
 * Robolectric's Activity shadow while keeping all of its other behaviour.
 */
@Implements(Activity.class)
public class ShadowChildActivity extends ShadowActivity {
	@RealObject
	Activity real;

	@Implementation
	@Override
	protected Activity getParent() {
		Activity parent = super.getParent();
		// The fallback reads Activity's private mParent field, which the framework fills when an
		// ActivityGroup's LocalActivityManager starts the child.
		return parent != null ? parent : (Activity) ReflectionHelpers.getField(real, "mParent");
	}
}
