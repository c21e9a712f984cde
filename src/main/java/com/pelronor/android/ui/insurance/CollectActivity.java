/*
 * Binds a phone number to the user's account. The layout and title are fixed, with no Uighur
 * branch. initViews finds the submit button and the phone and verification-code inputs, and
 * bindListeners attaches CollectSendCodeClickListener to the button. bindPhoneNumber posts yac005
 * and the phone number to collectPhonenum, together with the intent's yab139, userName and
 * password extras, and hands the reply to CollectSubmitCallback.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.net.http.request.RequestParams;

import java.util.Timer;

/**
 * 手机号码收集绑定Activity
 */
public class CollectActivity extends BaseActivity {
	
	//提交绑定按钮
	Button collectButton = null;
	//手机号码输入框
	EditText phoneInput = null;
	//验证码输入框
	EditText verCodeInput = null;
	//计时器
	Timer timer = null;
	//对话框
	Dialog loadingDialog = null;
	
	//处理消息内容
	final Handler handler = new CollectCountdownHandler(this);
	
	//绑定手机号码
	void bindPhoneNumber(String yac005, String phonenum) {
		// Any extra missing from the launching intent comes back as null from getStringExtra.
		RequestParams params = new RequestParams();
		params.put("yac005",yac005);
		params.put("phonenum",phonenum);
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("collectPhonenum", params, new CollectSubmitCallback(this));
	}

	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// 设置布局
		setContentView(R.layout.collect);
		// The title is the literal Chinese text, since this screen has no language check.
		this.setTitleBar(R.drawable.tb_button_back_select, "", 0, "手机号码绑定", 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		collectButton = (Button) findViewById(R.id.collect_collect);
		phoneInput = (EditText) findViewById(R.id.collect_phone);
		verCodeInput = (EditText) findViewById(R.id.collect_verCode);
	}

	@Override
	protected void bindListeners() {
		//发送点击事件
		collectButton.setOnClickListener(new CollectSendCodeClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//创建对话框
		loadingDialog = createLoadingDialog("正在努力获取您的帐户信息...", R.color.col_black);
		//设置按钮状态标记
		collectButton.setTag(1);
	}
}
