/*
 * Moves the banner pager forward one page with animation, then reposts autoScrollTask after three
 * seconds unless the next position is a multiple of the banner count.
 */
package com.pelronor.android.ui.insurance;

/**
 * 轮播页自动滚动
 */
class MainBannerScroller implements Runnable {
	final MainActivity activity;
	
	MainBannerScroller(MainActivity activity) {
		this.activity = activity;
     }

	public void run() {
		if (MainActivity.bannerResIds.length > 0) {
			activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
			
			if(((activity.viewPager.getCurrentItem() + 1) % MainActivity.bannerResIds.length) != 0) {
				activity.handler.postDelayed(activity.autoScrollTask, 3 * 1000);
			}
		}
	}
}
