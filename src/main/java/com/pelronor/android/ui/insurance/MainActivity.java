/*
 * Hosts the home screen: a bottom menu of five entries plus an auto-scrolling banner pager. Each
 * menu entry is tied by its tag index to a tab activity that is started inside this activity, with
 * the tab's window placed in the content container. Creation registers the push notification
 * identity first, builds the menu holders, shows tab 0 and then starts the banner. switchTab hides
 * the old indicator, shows the new one and embeds the chosen activity, copying the login fields
 * from the launching Intent into the tab's Intent. Back builds an exit confirmation instead of
 * closing the screen.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseGroupActivity;
import com.pelronor.android.ui.BannerPagerAdapter;
import com.pelronor.android.ui.ConfirmDialog;
import com.pelronor.android.ui.ViewPagerItemView;
import com.pelronor.android.util.AppConfig;
import com.pelronor.androidpn.client.NotificationBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页界面
 */
public class MainActivity extends BaseGroupActivity {
	ViewPager viewPager;
	/**
	 * Four drawable ids, one banner page each, in display order.
	 */
	static final int[] bannerResIds = { R.drawable.banner1, R.drawable.banner2,
			R.drawable.banner3, R.drawable.banner4 };

	/**
	 * 底部导航按钮
	 */
	private MainMenuViewHolder[] menuItems = null;

	private LinearLayout contentContainer = null;

	/**
	 * Index of the tab now shown; it also becomes the string id under which that tab's embedded
	 * activity is started.
	 */
	private int currentTab = 0;

	/**
	 * Entries line up with the container tags set in onCreate: index 3 belongs with the main_menu5
	 * container and index 4 with main_menu6.
	 */
	Class[] tabActivities = { UserActivity.class, QueryActivity.class,
			MessageActivity.class, SystemSettingActivity.class,CardActivity.class };

	private List bannerViews = null;

	private boolean paused = false;

	private String exitTitle = "提示";
	private String exitMessage = "确认退出应用程序吗？";
	private String yesText = "是";
	private String noText = "否";

	/**
	 * Out-of-range indexes are ignored, so an unexpected tag value cannot index past menuItems.
	 */
	private void hideSelectedIndicator(int index) {
		if (index >= 0 && index < menuItems.length) {
			menuItems[index].view.setVisibility(View.GONE);
		}
	}

	void switchTab(View menuButton, Class nextActivity) {
		// The old tab's window is removed before the new one is added, so after this call the
		// container holds at most one tab view.
		contentContainer.removeAllViews();
		hideSelectedIndicator(currentTab);

		// The tag set in onCreate is the tab index, so the tapped view must carry an Integer tag.
		currentTab = (Integer) menuButton.getTag();
		showSelectedIndicator(currentTab);

		// A null activity class only moves the indicator and leaves the container empty.
		if (nextActivity != null) {
			Intent intent = new Intent(this, nextActivity);
			intent.putExtra("aac001", getIntent().getStringExtra("aac001"));
			intent.putExtra("aac002", getIntent().getStringExtra("aac002"));
			intent.putExtra("aac003", getIntent().getStringExtra("aac003"));
			intent.putExtra("grxz", getIntent().getStringExtra("grxz"));
			intent.putExtra("userName", getIntent().getStringExtra("userName"));
			intent.putExtra("password", getIntent().getStringExtra("password"));
			intent.putExtra("yab139", getIntent().getStringExtra("yab139"));
			intent.putExtra("akc087", getIntent().getStringExtra("akc087"));
			// Only UserActivity gets the full set of profile fields; every other tab receives just
			// the common subset above.
			if(nextActivity.toString().equals(UserActivity.class.toString())){
				intent.putExtra("aac001", getIntent().getStringExtra("aac001"));
				intent.putExtra("aac002", getIntent().getStringExtra("aac002"));
				intent.putExtra("aac003", getIntent().getStringExtra("aac003"));
				intent.putExtra("aac004", getIntent().getStringExtra("aac004"));
				intent.putExtra("aac005", getIntent().getStringExtra("aac005"));
				intent.putExtra("aac006", getIntent().getStringExtra("aac006"));
				intent.putExtra("aac007", getIntent().getStringExtra("aac007"));
				intent.putExtra("aac008", getIntent().getStringExtra("aac008"));
				intent.putExtra("aac009", getIntent().getStringExtra("aac009"));
				
				intent.putExtra("ykc203", getIntent().getStringExtra("ykc203"));
				intent.putExtra("akc087", getIntent().getStringExtra("akc087"));
				intent.putExtra("aae001", getIntent().getStringExtra("aae001"));
				
				intent.putExtra("yac033", getIntent().getStringExtra("yac033"));
				intent.putExtra("aab004", getIntent().getStringExtra("aab004"));
			}
			try {

				// LocalActivityManager keeps the embedded activity under the id
				// String.valueOf(currentTab), for example "2" for the third tab, and returns its
				// window, whose decor view then fills the container.
				Window window = getLocalActivityManager().startActivity(
						String.valueOf(currentTab),
						intent);
				contentContainer.addView(window.getDecorView(), ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	private void showSelectedIndicator(int index) {
		if (index >= 0 && index < menuItems.length) {
			menuItems[index].view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化推送事件
	 */
	private void initPush() {
		NotificationBuilder builder = new NotificationBuilder(this);
		builder.setNotificationIcon(R.drawable.notification);
		// If a different, non-empty user name was saved before, the running push service is
		// stopped. The new aac001 and psd values are then saved and the service is started again.
		String oldUserName = getPreference("XMPP_USERNAME", "");
		String userName = getIntent().getStringExtra("aac001");

		if (oldUserName != null && !"".equals(oldUserName)
				&& !userName.equals(oldUserName)) {
			builder.stopService();
		}
		savePreference("XMPP_USERNAME", userName);
		savePreference("XMPP_PASSWORD", getIntent().getStringExtra("psd"));
		builder.startService();
	}

	private void initBanner() {
		bannerViews = new ArrayList();

		for (int i = 0; i < bannerResIds.length; i++) {
			ViewPagerItemView bannerItem = new ViewPagerItemView(context);
			// An item whose data cannot be built is left out, so the pager may hold fewer than
			// four pages.
			try {
				JSONObject dataItem = new JSONObject();
				dataItem.put("resid", bannerResIds[i]);
				bannerItem.setData(dataItem);
				bannerViews.add(bannerItem);
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}

		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		pagerAdapter = new BannerPagerAdapter(this, bannerViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainBannerPageChangeListener(this));
		// The first automatic scroll is posted 3000 ms after setup; autoScrollTask is a field
		// initialised when the activity object is built, so it already exists here.
		handler.postDelayed(autoScrollTask, 3000);
	}

	@Override
	protected Activity setContentLayout() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if ("uighur".equals(AppConfig.language))
			setContentView(R.layout.main_w);
		else
			setContentView(R.layout.main);
		return this;
	}

	@Override
	protected void initViews() {
		contentContainer = (LinearLayout) this
				.findViewById(R.id.main_container);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化推送事件
		initPush();
		// The exit dialog strings are localized here so they are ready whenever Back is pressed.
		if ("uighur".equals(AppConfig.language)) {
			exitTitle = getString(R.string.prompt_w);
			exitMessage = getString(R.string.exitconfirm_w);
			yesText = getString(R.string.yes_w);
			noText = getString(R.string.no_w);
		}
		super.onCreate(savedInstanceState);

		// Five holders are filled in by hand; each container's tag is its array index, which
		// switchTab reads back as the tab number.
		menuItems = new MainMenuViewHolder[5];

		MainMenuViewHolder menuViewHolder = new MainMenuViewHolder(this);
		menuViewHolder.container = (RelativeLayout) this
				.findViewById(R.id.main_menu1);
		menuViewHolder.view = this.findViewById(R.id.main_menu_selected1);
		menuViewHolder.titleView = (TextView) this
				.findViewById(R.id.main_textview1);
		menuViewHolder.container.setTag(0);
		menuItems[0] = menuViewHolder;

		menuViewHolder = new MainMenuViewHolder(this);
		menuViewHolder.container = (RelativeLayout) this
				.findViewById(R.id.main_menu2);
		menuViewHolder.view = this.findViewById(R.id.main_menu_selected2);
		menuViewHolder.titleView = (TextView) this
				.findViewById(R.id.main_textview2);
		menuViewHolder.container.setTag(1);
		menuItems[1] = menuViewHolder;

		menuViewHolder = new MainMenuViewHolder(this);
		menuViewHolder.container = (RelativeLayout) this
				.findViewById(R.id.main_menu3);
		menuViewHolder.view = this.findViewById(R.id.main_menu_selected3);
		menuViewHolder.titleView = (TextView) this
				.findViewById(R.id.main_textview3);
		menuViewHolder.container.setTag(2);
		menuItems[2] = menuViewHolder;

		
		menuViewHolder = new MainMenuViewHolder(this);
		menuViewHolder.container = (RelativeLayout) this
		.findViewById(R.id.main_menu5);
		menuViewHolder.view = this.findViewById(R.id.main_menu_selected5);
		menuViewHolder.titleView = (TextView) this
		.findViewById(R.id.main_textview5);
		menuViewHolder.container.setTag(3);
		menuItems[3] = menuViewHolder;

		menuViewHolder = new MainMenuViewHolder(this);
		menuViewHolder.container = (RelativeLayout) this
		.findViewById(R.id.main_menu6);
		menuViewHolder.view = this.findViewById(R.id.main_menu_selected6);
		menuViewHolder.titleView = (TextView) this
		.findViewById(R.id.main_textview6);
		menuViewHolder.container.setTag(4);
		menuItems[4] = menuViewHolder;

		for (int i = 0; i < menuItems.length; i++) {
			menuItems[i].container
					.setOnClickListener(new MainMenuClickListener(this));
			if ("uighur".equals(AppConfig.language)) {
				Typeface typeFace = Typeface.createFromAsset(getAssets(),
						"fonts/UKIJTzTr.ttf");
				menuItems[i].titleView.setTypeface(typeFace);
			}
			// All indicators start hidden, and switchTab then shows the one for tab 0.
			menuItems[i].view.setVisibility(View.GONE);
		}

		// Tab 0 is started only after menuItems is complete, since switchTab reads the indicators
		// through it.
		switchTab(menuItems[0].container, tabActivities[0]);

		initBanner();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回键
		{
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setTitle(exitTitle);
			dialog.setMessage(exitMessage);
			dialog.setPositiveButton(yesText, new MainExitClickListener(this, dialog));

			dialog.setNegativeButton(noText, new MainDismissClickListener(this, dialog));
		}
			break;
		}
		// Back is always reported as handled, so the default Back handling in super.onKeyDown is
		// bypassed; other keys go to super.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		paused = false;
		super.onResume();
	}

	private BannerPagerAdapter pagerAdapter;

	Handler handler = new Handler();

	Runnable autoScrollTask = new MainBannerScroller(this);
}
