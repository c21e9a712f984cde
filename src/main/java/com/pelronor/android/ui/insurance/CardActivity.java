/*
 * Builds the social security card service menu. initLayout chooses the Uighur or default layout.
 * initViews collects the row layouts and icons and, for Uighur, sets the asset font on five row
 * labels. bindListeners tags each row with its index and attaches a click listener to it. onCreate
 * then moves first-column layouts up by a multiple of 61 pixels taken from marginFactors.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

/**
 * 社保卡服务
 */
public class CardActivity extends BaseActivity {

	private RelativeLayout[] cardLayouts = null;
	private ImageView[] cardImages = null;
	private LinearLayout[] firstColumnLayouts = null;
	private LinearLayout[] secondColumnLayouts = null;

	/**
	 * Holds one factor per first-column entry, all zero as allocated, so each computed bottom
	 * margin starts at 0. Only five entries exist, so a sixth layout would index past the end.
	 */
	private int[] marginFactors = new int[5];

	/**
	 * Lists five target screens, and the last three entries are the same activity.
	 */
	Class activityClasses[] = { CardLossReportActivity.class,
			CardLossReportCancleActivity.class,
			RemoteMedicalRecordActivity.class,
			RemoteMedicalRecordActivity.class,
			RemoteMedicalRecordActivity.class };

	@Override
	protected Activity initLayout() {
		// 设置布局
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.card_w);
		} else {
			setContentView(R.layout.card);
		}
		return this;
	}

	@Override
	protected void initViews() {
		cardLayouts = new RelativeLayout[] {
				(RelativeLayout) findViewById(R.id.query_rl_11),
				(RelativeLayout) findViewById(R.id.query_rl_12) };

		cardImages = new ImageView[] {
				(ImageView) findViewById(R.id.query_iv_11),
				(ImageView) findViewById(R.id.query_iv_12),
				(ImageView) findViewById(R.id.query_iv_13),
				(ImageView) findViewById(R.id.query_iv_14),
				(ImageView) findViewById(R.id.query_iv_15) };

		firstColumnLayouts = new LinearLayout[] {};

		secondColumnLayouts = new LinearLayout[] {};

		if ("uighur".equals(AppConfig.language)) {
			//国际化
			Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
					"fonts/UKIJTzTr.ttf");
			((TextView) findViewById(R.id.query_rl_11_text)).setTypeface(typeFace);
			((TextView) findViewById(R.id.query_rl_12_text)).setTypeface(typeFace);
			((TextView) findViewById(R.id.query_rl_13_text)).setTypeface(typeFace);
			((TextView) findViewById(R.id.query_rl_14_text)).setTypeface(typeFace);
			((TextView) findViewById(R.id.query_rl_15_text)).setTypeface(typeFace);
		}
	}

	@Override
	protected void bindListeners() {
		int index = 0;

		// 设置通用图标监听
		for (RelativeLayout query : cardLayouts) {
			// Each row's tag is its index in cardLayouts, 0 and 1 here. Every listener is built
			// with the same argument, so the tag is what tells the rows apart.
			query.setTag(index);
			query.setOnClickListener(new CardItemClickListener(this));
			index++;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int index = 0;
		for (LinearLayout layout : firstColumnLayouts) {
			ViewGroup.LayoutParams params = layout.getLayoutParams();
			((LinearLayout.LayoutParams) params).bottomMargin = marginFactors[index] * -61;
			layout.requestLayout();
			index++;
		}
	}
}
