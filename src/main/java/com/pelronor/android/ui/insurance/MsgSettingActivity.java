/*
 * Lets the user turn five message categories on or off. onCreate reads each switch's state from
 * the settings under MSGSETTING01 to MSGSETTING05, defaulting to on. The activity is the listener
 * for all five switches, and onSwitchChanged maps the switch id back to the same key and saves the
 * new state. The key paired with each switch must match in both places, or a toggle would be saved
 * under one key and read back from another.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.ui.SwitchChangeListener;
import com.pelronor.android.ui.WiperSwitch;
import com.pelronor.android.util.AppConfig;

public class MsgSettingActivity extends BaseActivity implements SwitchChangeListener {

	private WiperSwitch msgSwitch1 = null;
	private WiperSwitch msgSwitch2 = null;
	private WiperSwitch msgSwitch3 = null;
	private WiperSwitch msgSwitch4 = null;
	private WiperSwitch msgSwitch5 = null;
	
	/**
	 * Replaced with the Uighur string in onCreate before super.onCreate, so that initLayout sees
	 * the localized value.
	 */
	private String title = "消息设置";
	
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// 自定义标题
		// The Uighur layout must still define the same msg_switch and msg_text ids that initViews
		// looks up.
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.msgsetting_w);
		} else {
			setContentView(R.layout.msgsetting);
		}
		
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}
	
	@Override
	public void onSwitchChanged(WiperSwitch switchView, boolean isChecked) {
		// Each of the five ids maps to exactly one key, and any other id saves nothing. For
		// example, turning msg_switch_03 off calls saveSetting("MSGSETTING03", false).
		switch (switchView.getId()) {
			case R.id.msg_switch_01:
				this.saveSetting("MSGSETTING01", isChecked);break;
			case R.id.msg_switch_02:
				this.saveSetting("MSGSETTING02", isChecked);break;
			case R.id.msg_switch_03:
				this.saveSetting("MSGSETTING03", isChecked);break;
			case R.id.msg_switch_04:
				this.saveSetting("MSGSETTING04", isChecked);break;
			case R.id.msg_switch_05:
				this.saveSetting("MSGSETTING05", isChecked);break;
		}
	}
	
	@Override
	protected void initViews() {
		this.msgSwitch1 = (WiperSwitch) this.findViewById(R.id.msg_switch_01);
		this.msgSwitch2 = (WiperSwitch) this.findViewById(R.id.msg_switch_02);
		this.msgSwitch3 = (WiperSwitch) this.findViewById(R.id.msg_switch_03);
		this.msgSwitch4 = (WiperSwitch) this.findViewById(R.id.msg_switch_04);
		this.msgSwitch5 = (WiperSwitch) this.findViewById(R.id.msg_switch_05);
		
		// The Uighur font is applied only to the five label texts, not to the switches.
		if ("uighur".equals(AppConfig.language)) {
			Typeface font = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");//维吾尔语字体
			((TextView)this.findViewById(R.id.msg_text_01)).setTypeface(font);
			((TextView)this.findViewById(R.id.msg_text_02)).setTypeface(font);
			((TextView)this.findViewById(R.id.msg_text_03)).setTypeface(font);
			((TextView)this.findViewById(R.id.msg_text_04)).setTypeface(font);
			((TextView)this.findViewById(R.id.msg_text_05)).setTypeface(font);
		}
	}
	
	@Override
	protected void bindListeners() {
		// This activity is registered for all five switches, so a single onSwitchChanged handles
		// every toggle.
		msgSwitch1.setOnChangedListener(this);
		msgSwitch2.setOnChangedListener(this);
		msgSwitch3.setOnChangedListener(this);
		msgSwitch4.setOnChangedListener(this);
		msgSwitch5.setOnChangedListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.systemset_w);
		}
		super.onCreate(savedInstanceState);
		
		// A key that was never saved reads as true, so every category starts enabled on a fresh
		// install.
		msgSwitch1.setChecked(getSettings().getBoolean("MSGSETTING01", true));
		msgSwitch2.setChecked(getSettings().getBoolean("MSGSETTING02", true));
		msgSwitch3.setChecked(getSettings().getBoolean("MSGSETTING03", true));
		msgSwitch4.setChecked(getSettings().getBoolean("MSGSETTING04", true));
		msgSwitch5.setChecked(getSettings().getBoolean("MSGSETTING05", true));
		

	}
}
