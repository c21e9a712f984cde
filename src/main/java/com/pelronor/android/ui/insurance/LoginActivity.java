/*
 * Handles sign-in. It shows a form for user name, password and region, restores the saved user
 * name, remember flag and region index from shared preferences, and sends a loginCheck request
 * whose outcome goes to LoginCallback. checkUpdate sends an updateCheck request whose
 * LoginVersionCheckCallback carries the region and credentials. startNextActivity forwards the
 * returned account fields plus those credentials to the next activity and closes this one. The
 * listener classes each receive this activity and use its package-visible fields, prompt strings,
 * cityCodes and cityNames, and the uighur language setting switches the layout, the font and every
 * prompt.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelronor.net.http.request.RequestParams;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面。
 */
public class LoginActivity extends BaseActivity {
	/**
	 * 登陆按钮
	 */
	Button loginButton = null;
	/**
	 * 用户输入框
	 */
	EditText userNameInput = null;
	/**
	 * 密码输入框
	 */
	EditText passwordInput = null;
	/**
	 * 地州输入框
	 */
	EditText cityInput = null;
	/**
	 * 记住密码选择框
	 */
	CheckBox rememberCheck = null;
	/**
	 * 登录加载对话框
	 */
	Dialog loadingDialog = null;
	/**
	 * Assigned only in initViews, so saveUserInfo, saveRemember and the three getters depend on
	 * initViews having run first.
	 */
	private SharedPreferences prefs = null;
	/**
	 * 注册按钮
	 */
	private TextView registerText = null;
	/**
	 * 语言选择按钮
	 */
	private TextView languageText = null;
	private TextView findPasswordText = null;
	/**
	 * 各种提示信息（汉语）
	 */
	private String loadingMessage = "正在努力获取您的帐户信息...";
	String networkPrompt = "请接入网络...";
	String userNamePrompt = "请输入用户名";
	String passwordPrompt = "请输入密码";
	String cancelText = "取消";
	/**
	 * Region codes paired by position with cityNames, so index 0 in both arrays refers to the same
	 * region; each array holds 13 entries.
	 */
	final String[] cityCodes = { "659903", "652100", "652200", "652300",
			"652700", "652800", "652900", "653000", "653100", "653200",
			"654000", "654200", "654300" };

	String[] cityNames;
	/**
	 * Index into cityNames, kept as a string because it is stored in preferences as a string;
	 * onCreate replaces this default with the saved value.
	 */
	String selectedCityIndex = "1";

	/**
	 * 保存用户名和选择的地市信息
	 */
	void saveUserInfo(String userName, String userCity) {
		// The region index is stored under the key "1", the same key getSavedCityIndex reads;
		// commit writes synchronously before returning.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("userid", userName);
		editor.putString("1", userCity);
		editor.commit();
	}

	/**
	 * No parameters are sent; the region and credentials travel inside the callback so they are at
	 * hand when the answer arrives.
	 */
	final void checkUpdate(String city, String userName, String password) {
		RequestParams params = new RequestParams();
		RequestClient.getInstance(context).request("updateCheck", params,
				new LoginVersionCheckCallback(this, city, userName, password));
	}

	/**
	 * 跳转到目标界面
	 * @param statusData 登录成功返回的信息
	 * @param userName 用户名
	 * @param password 用户密码
	 * @param yab139 用户地市
	 * @param nextClass 跳转到的目标Activity
	 */
	final void startNextActivity(JSONObject statusData, String userName,
			String password, String yab139, Class nextClass) {
		// Every listed key must exist in statusData. getString throws JSONException on a missing
		// key, which skips startActivity and finish and shows the error message instead.
		Intent mainActivity = new Intent();
		try {
			mainActivity.putExtra("aac001", statusData.getString("aac001"));
			mainActivity.putExtra("aac002", statusData.getString("aac002"));
			mainActivity.putExtra("aac003", statusData.getString("aac003"));
			mainActivity.putExtra("aac004", statusData.getString("aac004"));
			mainActivity.putExtra("aac005", statusData.getString("aac005"));
			mainActivity.putExtra("aac006", statusData.getString("aac006"));
			mainActivity.putExtra("aac008", statusData.getString("aac008"));
			mainActivity.putExtra("aac009", statusData.getString("aac009"));
			mainActivity.putExtra("ykc203", statusData.getString("ykc203"));
			mainActivity.putExtra("akc087", statusData.getString("akc087"));
			mainActivity.putExtra("aae001", statusData.getString("aae001"));

			mainActivity.putExtra("ykc203", statusData.getString("ykc203"));
			mainActivity.putExtra("akc087", statusData.getString("akc087"));
			mainActivity.putExtra("aae001", statusData.getString("aae001"));
			mainActivity.putExtra("aab001", statusData.getString("aab001"));
			mainActivity.putExtra("yac033", statusData.getString("yac033"));
			mainActivity.putExtra("aab004", statusData.getString("aab004"));
			mainActivity.putExtra("aac007", statusData.getString("aac007"));
			mainActivity.putExtra("grxz", statusData.getString("grxz"));
			mainActivity.putExtra("psd", statusData.getString("psd"));

			mainActivity.putExtra("userName", userName);
			mainActivity.putExtra("password", password);
			mainActivity.putExtra("yab139", yab139);

			mainActivity.setClass(this, nextClass);

			startActivity(mainActivity);

			// Removing the login screen from the back stack means Back from the next activity does
			// not return here.
			finish();
		} catch (JSONException ex) {
			ex.printStackTrace();
			showMessage("登录错误!");
		}
	}

	/**
	 * Written under "remember", the key isRemembered reads with false as its default.
	 */
	void saveRemember(boolean remember) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("remember", remember);
		editor.commit();
	}

	/**
	 * 登录。
	 * 
	 * @param city
	 *            地州代码
	 * @param userName
	 *            用户ID
	 * @param password
	 *            用户密码
	 */
	final void login(String city, String userName, String password) {
		// Keys are sent exactly as spelled here, including lauguage and iosseq.
		RequestParams params = new RequestParams();
		params.put("city", city);
		// 设置用户身份ID
		params.put("userName", userName);
		// 设置用户密码
		params.put("password", password);
		// 当前用户使用的手机操作系统
		params.put("os", "android");
		// 当前用户使用的语言
		params.put("lauguage", AppConfig.language);
		// 当前用户使用的手机的ID号,设置为空字符串
		params.put("iosseq", "");
		// The callback keeps the user name and password so they are available when the login
		// response is handled.
		RequestClient.getInstance(context).request("loginCheck", params,
				new LoginCallback(this, userName, password));
	}

	private boolean isRemembered() {
		return prefs.getBoolean("remember", false);
	}

	private String getSavedUserId() {
		return prefs.getString("userid", "");
	}

	/**
	 * Defaults to "1" when nothing is saved, which selects the second entry of cityNames.
	 */
	private String getSavedCityIndex() {
		return prefs.getString("1", "1");
	}

	@Override
	protected Activity initLayout() {
		if ("uighur".equals(AppConfig.language))
			setContentView(R.layout.login_w);
		else
			setContentView(R.layout.login);
		return this;
	}

	@Override
	protected void initViews() {
		// The font is loaded on every start but applied only under the uighur setting.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/UKIJTzTr.ttf");
		// The same preferences file name is used for every read and write in this class, and
		// MODE_PRIVATE limits the file to this app.
		prefs = getSharedPreferences("com.pelronor.mobile.sharedpreferences",
				MODE_PRIVATE);
		loginButton = (Button) findViewById(R.id.btnLogin);
		userNameInput = (EditText) findViewById(R.id.userName);
		passwordInput = (EditText) findViewById(R.id.passwd);
		cityInput = (EditText) findViewById(R.id.userCity);
		rememberCheck = (CheckBox) findViewById(R.id.isRemember);
		registerText = (TextView) findViewById(R.id.login_regist);
		languageText = (TextView) findViewById(R.id.lauguage);
		findPasswordText = (TextView) findViewById(R.id.login_findpsd);
		if ("uighur".equals(AppConfig.language)) {
			loginButton.setTypeface(typeFace);
			userNameInput.setTypeface(typeFace);
			passwordInput.setTypeface(typeFace);
			cityInput.setTypeface(typeFace);
			rememberCheck.setTypeface(typeFace);
			registerText.setTypeface(typeFace);
			languageText.setTypeface(typeFace);
			findPasswordText.setTypeface(typeFace);
		}
	}

	@Override
	protected void bindListeners() {
		passwordInput.setOnKeyListener(new LoginKeyListener(this));
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		registerText.setOnClickListener(new LoginProtocolClickListener(this));
		cityInput.setOnClickListener(new LoginBankClickListener(this));
		languageText.setOnClickListener(new LoginEmptyClickListener(this));
		findPasswordText.setOnClickListener(new LoginFindPasswordClickListener(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both branches fill cityNames with 13 names in the same order as cityCodes; the array
		// must be filled before it is indexed below.
		if ("uighur".equals(AppConfig.language)) {
			loadingMessage = getString(R.string.loading_w);
			networkPrompt = "\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0634\u0628\u06a9\u0647 \u062a\u0645\u0627\u0633";
			userNamePrompt = "\u0626\u0649\u062c\u062a\u0649\u0645\u0627\u0626\u0649\u064a \u0633\u06c7\u063a\u06c7\u0631\u062a\u0627 \u0643\u0627\u0631\u062a\u0649\u0633\u0649 \u0646\u06c7\u0645\u06c7\u0631\u0649\u0646\u0649 \u0643\u0649\u0631\u06af\u06c8\u0632\u06c8\u06ad";
			passwordPrompt = "\u0645\u06d5\u062e\u067e\u0649 \u0646\u06c7\u0645\u06c7\u0631\u0646\u0649 \u0643\u0649\u0631\u06af\u06c8\u0632\u06c8\u06ad";
			cancelText = getString(R.string.cancle_w);
			cityNames = new String[] { "\u062f\u0627\u06cb\u0627\u0644\u0649\u0646\u0649\u0634 \u0633\u06c7\u063a\u06c7\u0631\u062a\u0649\u0633\u0649 \u0628\u0627\u0634\u0642\u06c7\u0631\u06c7\u0634 \u0645\u06d5\u0631\u0643\u0649\u0632\u0649",
					"\u062a\u06c7\u0631\u067e\u0627\u0646 \u06cb\u0649\u0644\u0627\u064a\u0649\u062a\u0649",
					"\u0642\u06c7\u0645\u06c7\u0644 \u06cb\u0649\u0644\u0627\u064a\u0649\u062a\u0649",
					"\u0633\u0627\u0646\u062c\u0649 \u062e\u06c7\u064a\u0632\u06c7 \u0626\u0627\u067e\u062a\u0648\u0646\u0648\u0645 \u0626\u0648\u0628\u0644\u0627\u0633\u062a\u0649",
					"\u0628\u0648\u0631\u062a\u0627\u0644\u0627 \u0645\u0648\u06ad\u063a\u06c7\u0644 \u0626\u0627\u067e\u062a\u0648\u0646\u0648\u0645 \u0626\u0648\u0628\u0644\u0627\u0633\u062a\u0649",
					"\u0628\u0627\u064a\u0649\u0646\u063a\u0648\u0644\u0648\u0646 \u0645\u0648\u06ad\u063a\u06c7\u0644 \u0626\u0627\u067e\u062a\u0648\u0646\u0648\u0645 \u0626\u0648\u0628\u0644\u0627\u0633\u062a\u0649",
					"\u0626\u0627\u0642\u0633\u06c7 \u06cb\u0649\u0644\u0627\u064a\u0649\u062a\u0649",
					"\u0642\u0649\u0632\u0649\u0644\u0633\u06c7 \u0642\u0649\u0631\u063a\u0649\u0632 \u0626\u0627\u067e\u062a\u0648\u0646\u0648\u0645 \u0626\u0648\u0628\u0644\u0627\u0633\u062a\u0649",
					"\u0642\u06d5\u0634\u0642\u06d5\u0631 \u06cb\u0649\u0644\u0627\u064a\u0649\u062a\u0649",
					"\u062e\u0648\u062a\u06d5\u0646 \u06cb\u0649\u0644\u0627\u064a\u0649\u062a\u0649",
					"\u0626\u0649\u0644\u0649 \u0642\u0627\u0632\u0627\u0642 \u0626\u0627\u067e\u062a\u0648\u0646\u0648\u0645 \u0626\u0648\u0628\u0644\u0627\u0633\u062a\u0649",
					"\u062a\u0627\u0631\u0628\u0627\u063a\u0627\u062a\u0627\u064a \u06cb\u0649\u0644\u0627\u064a\u0649\u062a\u0649",
					"\u0626\u0627\u0644\u062a\u0627\u064a \u06cb\u0649\u0644\u0627\u064a\u0649\u062a\u0649" };
		} else {
			cityNames = new String[] { "自治区级单位", "吐鲁番地区", "哈密地区", "昌吉回族自治州",
					"博尔塔拉蒙古自治州", "巴音郭楞蒙古自治州", "阿克苏地区", "克孜勒苏柯尔克孜自治州", "喀什地区",
					"和田地区", "伊犁哈萨克自治州", "塔城地区", "阿勒泰地区" };
		}
		super.onCreate(savedInstanceState);
		// These reads use prefs and views that are assigned in initViews, so they rely on
		// initViews having run inside super.onCreate.
		userNameInput.setText(getSavedUserId());
		rememberCheck.setChecked(isRemembered());
		selectedCityIndex = getSavedCityIndex();
		// 保存的地州序号无效时使用第一个地州
		if ("".equals(selectedCityIndex)
				|| selectedCityIndex == null
				|| Integer.parseInt(selectedCityIndex) < 0
				|| Integer.parseInt(selectedCityIndex) > 13) {
			// Any saved index below 0 or above 13 resets to 0; for example, a saved "-1" makes the
			// field show cityNames[0].
			selectedCityIndex = "0";
		}
		// The field shows only the region's name, while the index itself stays in
		// selectedCityIndex.
		cityInput.setText(cityNames[Integer.parseInt(selectedCityIndex)]);
		loadingDialog = createLoadingDialog(loadingMessage, R.color.col_black);
	}

	@Override
	protected void onDestroy() {
		// Dismissing the dialog before the activity is torn down keeps its window from outliving
		// the activity.
		if (loadingDialog != null)
			loadingDialog.dismiss();
		System.out.println(".....onDestroy");
		super.onDestroy();
	}
}
