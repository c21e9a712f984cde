/*
 * Shows the mobile platform usage agreement with a countdown. The submit button starts grey, and
 * onCreate starts a java.util.Timer that runs ProtocolCountdownTask at once and then every second.
 * The task and ProtocolCountdownHandler both hold this activity, so they can reach the
 * package-visible countdown, submitButton, readCheckBox and timerText fields.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机平台使用协议
 * 
 */
public class MobileProtocolActivity extends BaseActivity {

	Button submitButton;
	private ScrollView contentScroll;
	CheckBox readCheckBox;
	TextView timerText;
	/**
	 * Seconds remaining in the countdown, starting at 10.
	 */
	int countdown = 10;
	Timer timer = new Timer();
	Handler handler = new ProtocolCountdownHandler(this);
	TimerTask timerTask = new ProtocolCountdownTask(this);
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// 自定义标题
		setContentView(R.layout.mobileprotocol);
		setTitleBar(R.drawable.tb_button_back_select, "", 0, getString(R.string.protocol_title), 0, "");
		return this;
	}
	
	@Override
	protected void initViews() {
		submitButton = (Button) findViewById(R.id.protocol_submit);
		submitButton.setBackgroundColor(Color.GRAY);
		contentScroll = (ScrollView) findViewById(R.id.protocol_content);
		readCheckBox = (CheckBox) findViewById(R.id.protocol_isRead);
		timerText = (TextView) findViewById(R.id.protocol_timer);
	}
	
	@Override
	protected void bindListeners() {
		this.submitButton.setOnClickListener(new ProtocolSubmitClickListener(this));
		readCheckBox.setOnCheckedChangeListener(new ReadCheckedChangeListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
		// Uses delay 0 and a period of 1000 ms. Timer runs the task on its own background thread,
		// not the UI thread. A TimerTask can be scheduled only once, so this call must not run
		// twice for the same task instance.
		timer.schedule(timerTask, 0, 1000);
	}

}
