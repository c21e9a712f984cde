/*
 * Shows the floor_plan layout under a custom title bar with a back button and a fixed Chinese
 * title; it adds no views or listeners of its own.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Window;

import com.pelronor.android.base.BaseActivity;

public class FloorPlanActivity extends BaseActivity {

	private int mode = 0;

	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();

	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	private PointF lastPoint = new PointF();

	private float scale = 1f;
	private float savedScale = 1f;

	private int pointerCount = 0;
	private boolean enabled = true;

	/**
	 * 初始化界面
	 */
	@Override
	protected Activity initLayout() {
		// Must come before setContentView, since Android accepts window features only before
		// content is added.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.floor_plan);

		// 头部标题栏初始化
		setTitleBar(R.drawable.tb_button_back_select, "", 0, "社保局楼层图", 0, "");
		return this;
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initViews() {

	}

	@Override
	protected void bindListeners() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
