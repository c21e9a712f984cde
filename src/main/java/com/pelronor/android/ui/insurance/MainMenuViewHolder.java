/*
 * Holds the container, view and title text view of one menu entry, together with the main activity
 * that owns it.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 菜单视图容器
 */
class MainMenuViewHolder {
	final MainActivity activity;
	RelativeLayout container;
	View view;
	TextView titleView;
	
	MainMenuViewHolder(MainActivity activity) {
		this.activity = activity;
     }
}
