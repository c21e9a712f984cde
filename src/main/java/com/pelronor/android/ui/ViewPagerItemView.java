/*
 * A banner page image that stretches to fill its bounds with FIT_XY.
 */
package com.pelronor.android.ui;

import android.content.Context;
import android.widget.ImageView;

import org.json.JSONObject;

/**
 * 轮播页中的一页，显示数据中 resid 指定的图片
 */
public class ViewPagerItemView extends ImageView {

	public ViewPagerItemView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
	}

	public void setData(JSONObject data) {
		// optInt gives 0 when resid is missing or not a number, and that value is passed to
		// setImageResource as is.
		setImageResource(data.optInt("resid"));
	}
}
