/*
 * Shows the about-software screen. initLayout chooses the Uighur or default layout and title and
 * builds the custom title bar. initViews finds the version text view and, for Uighur, applies the
 * UKIJTzTr asset font to eight text views. onCreate then fills the version view with
 * getVersionInfo(), so the view must already have been found by the time it runs.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

/**
 * 关于应用软件说明
 */
public class AboutSoftwareActivity extends BaseActivity {

	// 描述文字内容
	private TextView aboutText = null;
	private String title = "关于软件";

	@Override
	protected Activity initLayout() {
		// The custom title feature has to be requested before setContentView, because Android
		// rejects window features requested after content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// 设置布局和标题
		if ("uighur".equals(AppConfig.language)) {// 国际化
			setContentView(R.layout.aboutsoftware_w);
			// title keeps its Chinese default unless the language is Uighur, and setTitleBar reads
			// it just below.
			title = getString(R.string.aboutsoft_w);
		} else {
			setContentView(R.layout.aboutsoftware);
		}
		this.setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		aboutText = (TextView) findViewById(R.id.about_text_04);
		if ("uighur".equals(AppConfig.language)) {

			Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
					"fonts/UKIJTzTr.ttf");
			((TextView) findViewById(R.id.about_text_01))
					.setTypeface(typeFace);
			((TextView) findViewById(R.id.about_text_02))
					.setTypeface(typeFace);
			((TextView) findViewById(R.id.about_text_03))
					.setTypeface(typeFace);
			((TextView) findViewById(R.id.about_text_04))
					.setTypeface(typeFace);
			((TextView) findViewById(R.id.about_text_05))
					.setTypeface(typeFace);
			((TextView) findViewById(R.id.about_text_06))
					.setTypeface(typeFace);
			((TextView) findViewById(R.id.about_text_07))
					.setTypeface(typeFace);
			((TextView) findViewById(R.id.about_text_08))
					.setTypeface(typeFace);

		}
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// aboutText is assigned only in initViews, so initViews must have run inside
		// super.onCreate; otherwise this line throws NullPointerException.
		aboutText.setText(getVersionInfo());

	}
}
