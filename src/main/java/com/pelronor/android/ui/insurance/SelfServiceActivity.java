/*
 * Shows a menu of three service cards: retirement application, off-site medical filing and floor
 * plan. Each card is tagged with its position 0 to 2, matching the order of targetActivities, and
 * gets a MenuClickListener. showCards makes the chosen cards visible.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

/**
 * 自助服务的查询中各个功能界面跳转
 */
public class SelfServiceActivity extends BaseActivity{
	/**
	 * 功能按钮的集合
	 */
	private RelativeLayout[] cardLayouts = null;
	private ImageView[] cardIcons = null;
	/**
	 * 底部按钮的集合
	 */
	private LinearLayout[] bottomLayouts = null;
	private LinearLayout[] sideLayouts = null;
	/**
	 * Per-layout margin factors, all zero as created; onCreate multiplies each one by -61 for the
	 * matching bottom layout.
	 */
	private int[] bottomMargins = new int[5];
	/**
	 * 各个功能界面如下
	 * RetireApplicationActivity 退休人员申请
	 * RemoteMedicalRecordActivity 异地就医备案
	 * FloorPlanActivity
	 */
	Class[] targetActivities = new Class[] {
			RetireApplicationActivity.class, RemoteMedicalRecordActivity.class,
			FloorPlanActivity.class };
	
	/**
	 * 函数根据入参的选项标识显示相应的按钮
	 * @param index
	 */
	private void showCards(int...index){
		// Any index other than 0, 1 or 2 is skipped, and a repeated index just sets the same card
		// visible again.
		for (int i = 0, len = index.length; i < len; i++) {
			switch (index[i]) {
			case 0:
				cardLayouts[0].setVisibility(View.VISIBLE);
				break;
			case 1:
				cardLayouts[1].setVisibility(View.VISIBLE);
				break;
			case 2:
				cardLayouts[2].setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected Activity initLayout() {
        //设置自助服务绑定的布局
        if ("uighur".equals(AppConfig.language)) {
        	setContentView(R.layout.selfservice_w);
		} else {
			setContentView(R.layout.selfservice);
		}
        return this;
	}

	/**
	 * 绑定所有控件符
	 */         
	@Override
	protected void initViews() {
		cardLayouts = new RelativeLayout[] {
				(RelativeLayout) findViewById(R.id.query_rl_11),
				(RelativeLayout) findViewById(R.id.query_rl_12),
				(RelativeLayout) findViewById(R.id.query_rl_13) };
		
		cardIcons = new ImageView[] {
				(ImageView) findViewById(R.id.query_iv_11),
				(ImageView) findViewById(R.id.query_iv_12),
				(ImageView) findViewById(R.id.query_iv_13) };
		
		// Both arrays are empty, so the margin loop in onCreate makes no changes.
		bottomLayouts = new LinearLayout[0];
		sideLayouts = new LinearLayout[0];
	}
	
	/**
	 * 绑定一些事件
	 */
	@Override
	protected void bindListeners() {
		int index = 0;
		//给各个功能按钮设置事件
		for (RelativeLayout card : cardLayouts) {
			// Tags 0, 1 and 2 follow the cardLayouts order, which matches targetActivities:
			// retirement, off-site filing, floor plan.
			card.setTag(index++);
			card.setOnClickListener(new MenuClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//显示各个界面的模块
		showCards(0, 1, 2);
		int index = 0;
		for (LinearLayout linear : bottomLayouts) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear.getLayoutParams();
			// Each entry gets a negative bottom margin of 61 per unit, so a factor of 2 gives
			// -122; requestLayout then applies it.
			params.bottomMargin = -bottomMargins[index] * 61;
			linear.requestLayout();
			index++;
		}
	}

}
