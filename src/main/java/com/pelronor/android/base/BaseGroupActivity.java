/*
 * Base class for tab-container screens built on ActivityGroup. onCreate stores the application
 * context statically and then runs setContentLayout, initViews and initData in that order. The
 * preference helpers read and write strings in the same private "settings" file that BaseActivity
 * uses.
 */
package com.pelronor.android.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.os.Bundle;

/**
 * 标签页容器基类：onCreate 依次调用 setContentLayout、initViews、initData
 */
public abstract class BaseGroupActivity extends ActivityGroup {
	/**
	 * 应用上下文
	 */
	public static Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This static field is separate from BaseActivity.context, though both hold the
		// application context.
		context = getApplicationContext();
		setContentLayout();
		initViews();
		initData();
	}

	/**
	 * 加载界面布局
	 */
	protected abstract Activity setContentLayout();

	/**
	 * 查找界面控件
	 */
	protected abstract void initViews();

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	/**
	 * 读取一项设置
	 */
	public String getPreference(String key, String defaultValue) {
		// Returns defaultValue when the key has never been saved.
		return getSharedPreferences("settings", MODE_PRIVATE).getString(key, defaultValue);
	}

	/**
	 * 保存一项设置
	 */
	public void savePreference(String key, String value) {
		getSharedPreferences("settings", MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
