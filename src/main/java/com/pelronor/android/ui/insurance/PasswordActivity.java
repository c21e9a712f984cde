/*
 * Lets the user change the login password. onCreate picks the localized texts before
 * super.onCreate, then creates the loading dialog. The save button's SavePasswordClickListener
 * holds this activity and can reach the package-visible fields, hint strings, messages and dialog.
 * changePassword sends the password request, and the reply goes to ChangePasswordCallback.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.util.AppConfig;
import com.pelronor.net.http.request.RequestParams;

public class PasswordActivity extends BaseActivity {

	private Button saveButton;
	Dialog progressDialog;
	EditText oldPasswordField;
	EditText passwordField;
	EditText confirmField;
	
	/**
	 * Chinese defaults. When the language is Uighur, onCreate replaces all seven with string
	 * resources.
	 */
	private String title = "密码修改";
	private String loadingText = "正在努力加载...";
	String oldPasswordHint = "请输入登录密码";
	String lengthHint = "密码不能少于6位";
	String confirmHint = "请再次确认登录密码";
	String mismatchMessage = "两次输入的密码不一致";
	String successMessage = "密码修改成功！";
	
	/**
	 * The parameters run yab139, new password, old password, username, which is not the order in
	 * which they are put into the request. Callers must match this signature order, not the order
	 * of the keys.
	 */
	final void changePassword(String yab139 ,String password ,String password_old
			,String username) {
		RequestParams params = new RequestParams();
		params.put("yab139", yab139);
		params.put("username", username);
		params.put("password", password);
		params.put("password_old", password_old);
		
		RequestClient.getInstance(context).request("password", params, new ChangePasswordCallback(this));
	}
	
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// 自定义标题
		// A content view is set only for the Uighur and Chinese language values.
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.password_w);
		} else if ("chinese".equals(AppConfig.language)) {
			setContentView(R.layout.password);
		}
		
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}
	
	@Override
	protected void initViews() {
		this.saveButton = (Button) this.findViewById(R.id.password_save);
		this.oldPasswordField = (EditText) this.findViewById(R.id.password_password_old);
		this.passwordField = (EditText) this.findViewById(R.id.password_password);
		this.confirmField = (EditText) this.findViewById(R.id.password_password_confirm);
		
		if ("uighur".equals(AppConfig.language)) {
			Typeface font = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");//维吾尔语字体
			oldPasswordField.setTypeface(font);
			saveButton.setTypeface(font);
			passwordField.setTypeface(font);
			confirmField.setTypeface(font);
		}
	}
	
	@Override
	protected void bindListeners() {
		this.saveButton.setOnClickListener(new SavePasswordClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All seven strings must be swapped before super.onCreate, because initLayout reads title
		// and the loading dialog below reads loadingText.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.cardpasswordmodify_w);
			loadingText = getString(R.string.loading_w);
			oldPasswordHint = getString(R.string.inputpassword_w);
			confirmHint = getString(R.string.inputpasswordconfirm_w);
			mismatchMessage = getString(R.string.mismatch_w);
			successMessage = getString(R.string.mmxgsuc_w);
			lengthHint = getString(R.string.psdlen_w);
		}
		super.onCreate(savedInstanceState);
		
		// Built after super.onCreate, using the localized loading text and the col_black colour
		// resource.
		this.progressDialog = createLoadingDialog(loadingText, R.color.col_black);
		
	}
	
}
