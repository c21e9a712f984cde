/*
 * Runs a three-part account registration form for the social insurance service. onCreate sets
 * every prompt, hint and message string for the chosen language, plus the insurance-area names,
 * before super.onCreate, then builds a loading dialog. The ID field, area label and three step
 * buttons are wired to listener classes that each receive this activity. checkRegistration sends a
 * "registrationCheck" request, and submitRegistration sends a "registration" request. Their
 * replies go to RegistrationCheckCallback and RegistrationCallback.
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

import com.pelronor.net.http.request.RequestParams;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class RegistActivity extends BaseActivity {

	private Button nextButton1;
	private Button nextButton2;
	private Button saveButton;

	LinearLayout tab1Layout;
	LinearLayout tab2Layout;
	LinearLayout tab3Layout;

	EditText cardNumEdit;
	EditText idEdit;
	EditText phoneEdit;
	TextView centerText;
	EditText usernameEdit;
	TextView userLabel;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	TextView idLengthText;

	/**
	 * Display names of the insurance areas, filled in onCreate according to AppConfig.language.
	 */
	String[] centerNames;

	String cancelText = "取消";
	Dialog loadingDialog;
	private String registerText = "注册";
	private String loadingText = "正在努力加载...";
	String cardNumHint = "请输入您的社保或医保卡号";
	String idCardHint = "请输入您的身份证号码";
	String centerHint = "请选择您的参保地区";
	String usernameHint = "请输入用户名";
	String usernameLengthHint = "用户名不能少于6位";
	String passwordHint = "请输入登录密码";
	String passwordLengthHint = "密码不能少于6位";
	String passwordConfirmHint = "请再次确认登录密码";
	String phoneHint = "请输入手机号码";
	String phoneErrorHint = "手机号码位数不正确";
	String mismatchHint = "两次输入的密码不一致";
	String successText = "注册成功！";

	/**
	 * Starts empty and is set to the first entry of centerCodes in onCreate.
	 */
	String defaultCenterCode = "";
	final String[] centerCodes = new String[] { "659903", "652100", "652200", "652300", "652700", "652800", "652900",
			"653000", "653100", "653200", "654000", "654200", "654300" };

	/**
	 * Card number and ID are upper-cased before sending, so "ab12" and "AB12" produce the same
	 * request. Neither argument may be null, since toUpperCase is called on each. yab139 is sent
	 * as given.
	 */
	final void checkRegistration(String cardnum, String personId, String yab139) {
		RequestParams params = new RequestParams();
		params.put("cardnum", cardnum.toUpperCase());
		params.put("id", personId.toUpperCase());
		params.put("yab139", yab139);
        RequestClient.getInstance(context).request("registrationCheck", params , new RegistrationCheckCallback(this));
	}

	/**
	 * The ID travels as the "id" parameter, taken from logNum. Only it and cardnum are
	 * upper-cased; username, password and phone number are sent as typed.
	 */
	void submitRegistration(String yab139, String logNum, String cardnum, String username, String password,
			String phonenum) {
		RequestParams params = new RequestParams();
		params.put("yab139", yab139);
		params.put("id", logNum.toUpperCase());
		params.put("cardnum", cardnum.toUpperCase());
		params.put("username", username);
		params.put("password", password);
		params.put("phonenum", phonenum);
        RequestClient.getInstance(context).request("registration", params , new RegistrationCallback(this));
	}

	@Override
	protected Activity initLayout() {

		// Android requires window features to be requested before content is set, so this must
		// precede setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// A layout is chosen only for the "uighur" and "chinese" language values.
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.regist_w);
		} else if ("chinese".equals(AppConfig.language)) {
			setContentView(R.layout.regist);
		}
		
		setTitleBar(R.drawable.tb_button_back_select, "", 0, registerText, 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		nextButton1 = (Button) findViewById(R.id.regist_next_1);
		nextButton2 = (Button) findViewById(R.id.regist_next_2);
		saveButton = (Button) findViewById(R.id.regist_save);

		tab1Layout = (LinearLayout) findViewById(R.id.regist_tab_1);
		tab2Layout = (LinearLayout) findViewById(R.id.regist_tab_2);
		tab3Layout = (LinearLayout) findViewById(R.id.regist_tab_3);

		cardNumEdit = (EditText) findViewById(R.id.regist_cardnum);
		idEdit = (EditText) findViewById(R.id.regist_id);
		phoneEdit = (EditText) findViewById(R.id.regist_phonenum);
		centerText = (TextView) findViewById(R.id.regist_center);
		usernameEdit = (EditText) findViewById(R.id.regist_username);
		userLabel = (TextView) findViewById(R.id.regist_user);
		passwordEdit = (EditText) findViewById(R.id.regist_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.regist_password_confirm);
		idLengthText = (TextView) findViewById(R.id.regist_id_length);

		// One Typeface loaded from assets is shared by every button, field and label listed below.
		if ("uighur".equals(AppConfig.language)) {
			Typeface skin = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");

			nextButton1.setTypeface(skin);
			nextButton2.setTypeface(skin);
			saveButton.setTypeface(skin);
			cardNumEdit.setTypeface(skin);
			idEdit.setTypeface(skin);
			phoneEdit.setTypeface(skin);
			centerText.setTypeface(skin);
			usernameEdit.setTypeface(skin);
			userLabel.setTypeface(skin);
			passwordEdit.setTypeface(skin);
			confirmPasswordEdit.setTypeface(skin);
			idLengthText.setTypeface(skin);
		}
	}

	@Override
	protected void bindListeners() {
		// The ID field gets a text watcher that reacts to each edit, while the other controls act
		// on click.
		idEdit.addTextChangedListener(new IdTextWatcher(this));
		nextButton1.setOnClickListener(new NextStepClickListener(this));
		nextButton2.setOnClickListener(new NextStep2ClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		centerText.setOnClickListener(new CenterClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every display string is replaced before super.onCreate, because initLayout reads
		// registerText for the title bar. The loading dialog below uses loadingText.
		if ("uighur".equals(AppConfig.language)) {
			cancelText = getString(R.string.cancle_w);
			registerText = getString(R.string.regist);
			loadingText = getString(R.string.loading_w);
			cardNumHint = getString(R.string.inputcardnum_w);
			idCardHint = getString(R.string.idcard_w);
			centerHint = getString(R.string.inputcenter_w);
			usernameHint = getString(R.string.inputusername_w);
			passwordHint = getString(R.string.inputpassword_w);
			passwordConfirmHint = getString(R.string.inputpasswordconfirm_w);
			phoneHint = getString(R.string.inputphonenum_w);
			phoneErrorHint = getString(R.string.phonenumerror_w);
			mismatchHint = getString(R.string.mismatch_w);
			successText = getString(R.string.regsuc_w);
			usernameLengthHint = getString(R.string.usernamelen_w);
			passwordLengthHint = getString(R.string.psdlen_w);

			// Thirteen names, the same count as the Chinese list and centerCodes, so an index
			// valid in one is valid in the others.
			centerNames = new String[] { "داۋالىنىش سۇغۇرتىسى باشقۇرۇش مەركىزى",
					"تۇرپان ۋىلايىتى", "قۇمۇل ۋىلايىتى",
					"سانجى خۇيزۇ ئاپتونوم ئوبلاستى", "بورتالا موڭغۇل ئاپتونوم ئوبلاستى", "بايىنغولون موڭغۇل ئاپتونوم ئوبلاستى",
					"ئاقسۇ ۋىلايىتى", "قىزىلسۇ قىرغىز ئاپتونوم ئوبلاستى", "قەشقەر ۋىلايىتى", "خوتەن ۋىلايىتى",
					"ئىلى قازاق ئاپتونوم ئوبلاستى", "تارباغاتاي ۋىلايىتى", "ئالتاي ۋىلايىتى" };
		} else {
			// Also thirteen entries, matching the length of centerCodes.
			centerNames = new String[] { "自治区级单位", "吐鲁番地区", "哈密地区", "昌吉回族自治州", "博尔塔拉蒙古自治州", "巴音郭楞蒙古自治州", "阿克苏地区",
					"克孜勒苏柯尔克孜自治州", "喀什地区", "和田地区", "伊犁哈萨克自治州", "塔城地区", "阿勒泰地区" };
		}

		// The default area is the first code; centerCodes is final and non-empty, so index 0
		// always exists.
		defaultCenterCode = centerCodes[0];

		super.onCreate(savedInstanceState);
		
		// Built after super.onCreate, using loadingText as localized above.
		loadingDialog = createLoadingDialog(loadingText, R.color.col_black);
	}

}
