/*
 * Base class for screens. onCreate stores the application context in a static field, gets the
 * DbHelper, and then calls the three abstract setup hooks in order. Subclasses use the helpers for
 * the custom title bar, a loading dialog, toasts, the private "settings" preferences file, network
 * state and the package version name. The static helpers isNetworkAvailable and currentVersion
 * read the static context, so they work only after some BaseActivity has run onCreate.
 */
package com.pelronor.android.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelronor.android.ui.insurance.R;
import com.pelronor.framework.db.DbHelper;

/**
 * 界面基类：onCreate 依次调用 initLayout、initViews、bindListeners
 */
public abstract class BaseActivity extends Activity {
	/**
	 * 应用上下文
	 */
	public static Context context = null;
	/**
	 * 标题栏左侧按钮，默认关闭当前界面
	 */
	protected Button titleLeftButton = null;
	/**
	 * 本地数据库
	 */
	public DbHelper dbHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every subclass and the static helpers share this field. Each new screen overwrites it
		// with the same application context, which outlives any single activity.
		context = getApplicationContext();
		// It is fetched before the hooks run, so initLayout, initViews and bindListeners can
		// already use dbHelper.
		dbHelper = DbHelper.getInstance(context);
		// The layout comes first so that the views initViews looks up exist, and bindListeners
		// then attaches to those views. The returned Activity is ignored.
		initLayout();
		initViews();
		bindListeners();
	}

	/**
	 * 加载界面布局
	 */
	protected abstract Activity initLayout();

	/**
	 * 查找界面控件
	 */
	protected abstract void initViews();

	/**
	 * 绑定事件监听
	 */
	protected abstract void bindListeners();

	/**
	 * 设置自定义标题栏，须在 setContentView 之后调用
	 * @param leftBackground 左侧按钮背景
	 * @param leftText 左侧按钮文字
	 * @param leftListener 左侧按钮监听，0 为默认的关闭界面
	 * @param title 标题
	 * @param rightBackground 右侧按钮背景，0 为不显示右侧按钮
	 * @param rightText 右侧按钮文字
	 */
	protected void setTitleBar(int leftBackground, String leftText, int leftListener, String title,
			int rightBackground, String rightText) {
		// The title views looked up below come from this layout, so it has to be installed before
		// those lookups.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		titleLeftButton = (Button) findViewById(R.id.title_left_button);
		titleLeftButton.setBackgroundResource(leftBackground);
		titleLeftButton.setText(leftText);
		// The left button always gets the listener that finishes this activity, whatever
		// leftListener holds.
		titleLeftButton.setOnClickListener(new TitleLeftClickListener(this));
		((TextView) findViewById(R.id.title_text)).setText(title);
		Button rightButton = (Button) findViewById(R.id.title_right_button);
		// When rightBackground is 0, the right button is left as the layout declares it and its
		// text is not set.
		if (rightBackground != 0) {
			rightButton.setBackgroundResource(rightBackground);
			rightButton.setText(rightText);
			rightButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 创建默认的加载对话框
	 */
	protected Dialog createLoadingDialog() {
		// Delegates with a fixed loading message in the black color resource.
		return createLoadingDialog("正在加载...", R.color.col_black);
	}

	/**
	 * 创建加载对话框
	 * @param message 提示文字
	 * @param colorRes 文字颜色
	 */
	protected Dialog createLoadingDialog(String message, int colorRes) {
		// The dialog is returned without being shown, so the caller decides when to show and
		// dismiss it.
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.loading_dialog);
		TextView messageText = (TextView) dialog.findViewById(R.id.loading_message);
		messageText.setText(message);
		// colorRes is a color resource id, which is resolved here to an actual color value.
		messageText.setTextColor(getResources().getColor(colorRes));
		return dialog;
	}

	/**
	 * 显示提示信息
	 */
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 应用设置
	 */
	public SharedPreferences getSettings() {
		// Every call opens the same private "settings" file that BaseGroupActivity also reads and
		// writes.
		return getSharedPreferences("settings", MODE_PRIVATE);
	}

	/**
	 * 保存一项开关设置
	 */
	public void saveSetting(String key, boolean value) {
		// commit() writes synchronously on the calling thread, and its boolean result is dropped.
		getSettings().edit().putBoolean(key, value).commit();
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable() {
		// This uses the static context, so it depends on onCreate having set it.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// If there is no active network, getActiveNetworkInfo gives null, which counts as
		// unavailable. A network that exists but is not connected also counts as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * 当前版本名，取自应用的包信息
	 */
	public static String currentVersion() {
		try {
			// Flag 0 asks for no extra package data, since only versionName is read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, an empty string comes back, and getVersionInfo then
			// shows only its prefix.
			return "";
		}
	}

	/**
	 * 当前版本说明，版本名取自应用的包信息
	 */
	public String getVersionInfo() {
		// The result is a fixed label followed by the version name, or by nothing when
		// currentVersion returned an empty string.
		return "当前版本：" + currentVersion();
	}
}
