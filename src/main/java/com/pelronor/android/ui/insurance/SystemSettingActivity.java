/*
 * Shows four settings entries, tags each with its position 0 to 3 and gives each a
 * SettingClickListener; the tag order matches targetActivities.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

/**
 * 系统设置（消息、说明、关于、密码）
 */
public class SystemSettingActivity extends BaseActivity{
	
	private RelativeLayout[] menuLayouts = null;
	
	Class[] targetActivities = new Class[] {
			MsgSettingActivity.class, MeaningActivity.class,
			AboutSoftwareActivity.class, PasswordActivity.class};
	
	@Override
	protected Activity initLayout() {
		
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.systemsetting_w);
		} else {
			setContentView(R.layout.systemsetting);
		}

		return this;
	}
	
	/**
	 * 绑定所有控件符
	 */   
	@Override
	protected void initViews() {
		
		// Ids 01, 02, 05 and 06 fill slots 0 to 3, so an entry's tag is its slot, not its id
		// number.
		menuLayouts = new RelativeLayout[] {
				(RelativeLayout) findViewById(R.id.system_rl_01),
				(RelativeLayout) findViewById(R.id.system_rl_02),
				(RelativeLayout) findViewById(R.id.system_rl_05),
				(RelativeLayout) findViewById(R.id.system_rl_06) };
		
		if ("uighur".equals(AppConfig.language)) {
			// In Uighur mode the font is set on the four entry labels only.
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			((TextView) findViewById(R.id.system_rl_01_text)).setTypeface(tf);
			((TextView) findViewById(R.id.system_rl_02_text)).setTypeface(tf);
			((TextView) findViewById(R.id.system_rl_05_text)).setTypeface(tf);
			((TextView) findViewById(R.id.system_rl_06_text)).setTypeface(tf);
		}
	}

	@Override
	protected void bindListeners() {
		int index = 0;
		for (RelativeLayout menu : menuLayouts) {
			// For example, system_rl_05 gets tag 2, the slot of AboutSoftwareActivity.
			menu.setTag(index++);
			menu.setOnClickListener(new SettingClickListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
