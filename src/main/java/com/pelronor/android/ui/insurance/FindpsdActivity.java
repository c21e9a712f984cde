/*
 * Runs a two-step password reset screen. bindListeners gives this activity to four handlers: a
 * watcher on the ID field, a click handler on the center text, and separate handlers on the next
 * and save buttons. checkFindpsd sends the entered identity data as a "findpsdCheck" request, and
 * resetPassword sends it with the new password as a "findpsd" request; each reply goes to its own
 * callback. onCreate fills the localized strings and the centers list first, then lets the base
 * class build the screen, and only then creates the loading dialog.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.util.AppConfig;
import com.pelronor.net.http.request.RequestParams;

/**
 * 忘记密码界面
 */
public class FindpsdActivity extends BaseActivity{
	
	/**
	 * Created only after super.onCreate returns, so it is still null inside any code that
	 * super.onCreate runs.
	 */
	Dialog progressDialog;
	
	private Button nextButton;
	private Button saveButton;
	
	/**
	 * The panels for step one and step two, looked up in initViews; nothing in this class switches
	 * between them.
	 */
	LinearLayout tab1;
	LinearLayout tab2;
	
	EditText cardNumEdit;
	EditText idEdit;
	EditText usernameEdit;
	EditText passwordEdit;
	EditText passwordConfirmEdit;
	EditText phoneEdit;
	TextView centerText;
	TextView idLengthText;
	
	/**
	 * Center names offered for picking; it has no initial value and is null until onCreate fills
	 * it for the current language.
	 */
	String[] centers;

	/**
	 * Chinese default; onCreate replaces this and each text field below with a resource string
	 * only when the language is "uighur", so any other language keeps these values.
	 */
	String cancelText = "取消";

	private String forgetPasswordTitle = "忘记密码";

	private String loadingText = "正在努力加载...";

	String socialCardHint = "请输入您的社保或医保卡号";

	String idCardHint = "请输入您的身份证号码";

	String centerHint = "请选择您的参保分中心";

	String usernameHint = "请输入用户名";

	String usernameLengthMsg = "用户名不能少于6位";

	String passwordHint = "请输入登录密码";

	String passwordLengthMsg = "密码不能少于6位";

	String passwordConfirmHint = "请再次确认登录密码";

	String phoneHint = "请输入手机号码";

	String phoneErrorMsg = "手机号码位数不正确";

	String passwordMismatchMsg = "两次输入的密码不一致";

	String passwordChangedMsg = "密码修改成功！";
	
	/**
	 * Starts empty; onCreate sets it to the first entry of areaCodes before the screen is built.
	 */
	String currentAreaCode = "";

	final String[] areaCodes = { "659903", "652100", "652200", "652300",
			"652700", "652800", "652900", "653000", "653100", "653200",
			"654000", "654200", "654300" };

	/**
	 * 初始化界面
	 */
	@Override
	protected Activity initLayout() {
		// Must come before setContentView, since Android accepts window features only before
		// content is added.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// "uighur" loads findpsd_w and "chinese" loads findpsd; the title bar below uses
		// forgetPasswordTitle, which onCreate has already localized.
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.findpsd_w);
		} else if ("chinese".equals(AppConfig.language)) {
			setContentView(R.layout.findpsd);
		}
		// 头部标题栏初始化
		setTitleBar(R.drawable.tb_button_back_select, "", 0, forgetPasswordTitle, 0, "");
		return this;
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initViews() {
		// Each id must exist in whichever layout was loaded; findViewById returns null for a
		// missing id, and the setTypeface or listener calls below would then throw
		// NullPointerException.
		nextButton = (Button) findViewById(R.id.findpsd_next_1);
		saveButton = (Button) findViewById(R.id.findpsd_save);

		tab1 = (LinearLayout) findViewById(R.id.findpsd_tab_1);
		tab2 = (LinearLayout) findViewById(R.id.findpsd_tab_2);

		cardNumEdit = (EditText) findViewById(R.id.findpsd_cardnum);
		idEdit = (EditText) findViewById(R.id.findpsd_id);
		phoneEdit = (EditText) findViewById(R.id.findpsd_phonenum);
		centerText = (TextView) findViewById(R.id.findpsd_center);
		usernameEdit = (EditText) findViewById(R.id.findpsd_username);
		passwordEdit = (EditText) findViewById(R.id.findpsd_password);
		passwordConfirmEdit = (EditText) findViewById(R.id.findpsd_password_confirm);
		idLengthText = (TextView) findViewById(R.id.findpsd_id_length);

		// The UKIJTzTr font is loaded from assets once and applied to every button, field and
		// label found above; the two tab panels are the only views left out.
		if ("uighur".equals(AppConfig.language)) {
			Typeface typeFace = Typeface.createFromAsset(getAssets(),
					"fonts/UKIJTzTr.ttf");
			nextButton.setTypeface(typeFace);
			saveButton.setTypeface(typeFace);
			cardNumEdit.setTypeface(typeFace);
			idEdit.setTypeface(typeFace);
			phoneEdit.setTypeface(typeFace);
			centerText.setTypeface(typeFace);
			usernameEdit.setTypeface(typeFace);
			passwordEdit.setTypeface(typeFace);
			passwordConfirmEdit.setTypeface(typeFace);
			idLengthText.setTypeface(typeFace);
		}
	}

	/**
	 * 初始化事件响应
	 */
	@Override
	protected void bindListeners() {
		// Each listener gets this activity, so it can reach the package-private fields and the
		// checkFindpsd and resetPassword methods.
		idEdit.addTextChangedListener(new CardIdTextWatcher(this));
		nextButton.setOnClickListener(new FindpsdStepOneClickListener(this));
		saveButton.setOnClickListener(new FindpsdStepTwoClickListener(this));
		centerText.setOnClickListener(new FindpsdPickerClickListener(this));
	}

	/**
	 * The localized title, hints and centers are assigned before super.onCreate. Anything the base
	 * class calls from there, such as initLayout reading forgetPasswordTitle, then sees the
	 * chosen language.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 获取当前使用的语言
		if ("uighur".equals(AppConfig.language)) {
			// 维语
			cancelText = getString(R.string.cancle_w);
			forgetPasswordTitle = getString(R.string.wsmm_w);
			loadingText = getString(R.string.loading_w);
			socialCardHint = getString(R.string.inputcardnum_w);
			idCardHint = getString(R.string.idcard_w);
			centerHint = getString(R.string.inputcenter_w);
			usernameHint = getString(R.string.inputusername_w);
			passwordHint = getString(R.string.inputpassword_w);
			passwordConfirmHint = getString(R.string.inputpasswordconfirm_w);
			phoneHint = getString(R.string.inputphonenum_w);
			phoneErrorMsg = getString(R.string.phonenumerror_w);
			passwordMismatchMsg = getString(R.string.mismatch_w);
			passwordChangedMsg = getString(R.string.mmxgsuc_w);
			usernameLengthMsg = getString(R.string.usernamelen_w);
			passwordLengthMsg = getString(R.string.psdlen_w);
			centers = new String[] { "\u062f\u0627\u06cb\u0627\u0644\u0649\u0646\u0649\u0634 \u0633\u06c7\u063a\u06c7\u0631\u062a\u0649\u0633\u0649 \u0628\u0627\u0634\u0642\u06c7\u0631\u06c7\u0634 \u0645\u06d5\u0631\u0643\u0649\u0632\u0649",
					"\u0643\u0627\u0631\u062e\u0627\u0646\u0627 \u0626\u0648\u0631\u06c7\u0646\u0644\u0627\u0631",
					"\u0643\u06d5\u0633\u067e\u0649 \u0626\u0648\u0631\u06c7\u0646\u0644\u0627\u0631",
					"\u0646\u06d0\u0641\u0649\u062a \u062e\u0649\u0645\u0649\u064a\u0649\u0633\u0649 \u0626\u0649\u062c\u062a\u0649\u0645\u0627\u0626\u0649\u064a \u0633\u06c7\u063a\u06c7\u0631\u062a\u0627 \u0645\u06d5\u0631\u0643\u0649\u0632\u0649",
					"\u0642\u0627\u0631\u0649\u0645\u0627\u064a \u0634\u06d5\u06be\u0649\u0631\u0649",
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
			// 中文
			centers = new String[] { "自治区级单位", "吐鲁番地区", "哈密地区", "昌吉回族自治州",
					"博尔塔拉蒙古自治州", "巴音郭楞蒙古自治州", "阿克苏地区", "克孜勒苏柯尔克孜自治州", "喀什地区", "和田地区",
					"伊犁哈萨克自治州", "塔城地区", "阿勒泰地区" };
		}
		// Set before super.onCreate, so any code run from there already sees a non-empty area
		// code.
		currentAreaCode = areaCodes[0];
		super.onCreate(savedInstanceState);
		//加载对话框初始化
		progressDialog = createLoadingDialog(loadingText, R.color.col_black);
	}

	
	/**
	 * 信息校验
	 * @param cardNum
	 * @param id
	 * @param areaCode
	 * @param phoneNum
	 * @param username
	 */
	final  void checkFindpsd(String cardNum, String id,
			String areaCode, String phoneNum, String username) {
		
		// cardNum and id are upper-cased, so "abc1" is sent as "ABC1"; a null cardNum or id throws
		// NullPointerException here, before any request is built. areaCode goes under the key
		// yab139, and phoneNum and username go unchanged.
		RequestParams requestParams = new RequestParams();
		requestParams.put("cardnum", cardNum.toUpperCase());
		requestParams.put("id", id.toUpperCase());
		requestParams.put("yab139", areaCode);
		requestParams.put("phonenum", phoneNum);
		requestParams.put("username", username);
		// The reply is handed to FindpsdResultCallback, which holds this activity.
		RequestClient.getInstance(context).request(
				"findpsdCheck", requestParams,
				new FindpsdResultCallback(this));
	}
	
	/**
	 * 重设密码
	 * @param yab139
	 * @param id
	 * @param cardNum
	 * @param username
	 * @param password
	 * @param phoneNum
	 */
	void resetPassword(String yab139, String id,
			String cardNum, String username, String password, String phoneNum) {
		
		// Uses the same upper-casing of id and cardNum as checkFindpsd, with the same null rule;
		// the new password is sent exactly as given, and the reply goes to FindpsdQueryCallback.
		RequestParams params = new RequestParams();
		params.put("yab139", yab139);
		params.put("id", id.toUpperCase());
		params.put("cardnum", cardNum.toUpperCase());
		params.put("username", username);
		params.put("password", password);
		params.put("phonenum", phoneNum);
		RequestClient.getInstance(context).request("findpsd", params,
				new FindpsdQueryCallback(this));
	}
}
