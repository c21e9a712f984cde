/*
 * Restarts the banner's auto-scroll timer on MainActivity's shared handler.
 */
package com.pelronor.android.ui.insurance;

import android.support.v4.view.ViewPager;

/**
 * 轮播页切换监听器：自动滚动在每轮最后一页停下，到这一页时再接着滚动
 */
class MainBannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	MainBannerPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		// True on the last banner of each round: with 4 banners, that is positions 3, 7 and 11.
		if ((position + 1) % MainActivity.bannerResIds.length == 0) {
			// Removing first keeps a single pending autoScrollTask rather than stacking one more
			// each time this page is reached.
			activity.handler.removeCallbacks(activity.autoScrollTask);
			activity.handler.postDelayed(activity.autoScrollTask, 3 * 1000);
		}
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
