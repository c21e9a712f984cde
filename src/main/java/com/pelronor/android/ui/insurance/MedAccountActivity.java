/*
 * Shows a balance passed in the launching intent under "akc087" without making any request. The
 * text order depends on language: under Uyghur the value comes first and a localized suffix
 * follows, otherwise balanceLabel precedes the value.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class MedAccountActivity extends BaseActivity
{
	private TextView balanceText = null;
	
	private String titleText = "医保个人账户查询";
	private String balanceLabel = "医保账户余额：";
	
	@Override
	protected Activity initLayout()
	{
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.medaccount_w);
		}else {
			setContentView(R.layout.medaccount);
		}
		setTitleBar(R.drawable.tb_button_back_select, "", 0, titleText,0,"");
		return this;
	}

	@Override
	protected void initViews()
	{
		// Available only after initLayout's setContentView, which is why onCreate fills it after
		// super.onCreate.
		balanceText = (TextView)findViewById(R.id.ma_zhye);
		if("uighur".equals(AppConfig.language)){ 
			Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/UKIJTzTr.ttf"); 
			balanceText.setTypeface(typeFace);
		} 
	}

	/**
	 * The screen has no clickable views, so nothing is bound.
	 */
	@Override
	protected void bindListeners()
	{
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		if("uighur".equals(AppConfig.language)){
			titleText=this.getString(R.string.ybgrzhcx_w);
		}
		// balanceText stays null until initViews has run, so it can only be filled after
		// super.onCreate.
		super.onCreate(savedInstanceState);
		// String concatenation prints a missing extra as "null". The Uyghur form is value plus
		// medaccount_w; the default form is balanceLabel plus value.
		if("uighur".equals(AppConfig.language)) {
			balanceText.setText(getIntent().getStringExtra("akc087") + this.getString(R.string.medaccount_w));
		}else {
			balanceText.setText(balanceLabel + getIntent().getStringExtra("akc087"));
		}
	}
}
