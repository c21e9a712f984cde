/*
 * Adapter for an endless banner. It reports Integer.MAX_VALUE pages and maps each page position to
 * a view by taking the position modulo the list size, so the same few views are reused as the user
 * keeps paging forward.
 */
package com.pelronor.android.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 轮播页适配器：页序号循环使用各页视图，可一直向后翻
 */
public class BannerPagerAdapter extends PagerAdapter {
	final Context context;
	final List views;

	public BannerPagerAdapter(Context context, List views) {
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() {
		// An empty list reports 0 pages, which also keeps instantiateItem from taking a modulo by
		// zero.
		return views.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// For example, with 3 views, position 7 uses view 7 % 3 = 1.
		View view = (View) views.get(position % views.size());
		// The same view can still be attached for another position that maps to the same index. It
		// is detached first because addView on a view that already has a parent throws.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
